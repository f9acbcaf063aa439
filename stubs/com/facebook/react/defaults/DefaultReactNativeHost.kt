/*
 * Stand-in for React Native's defaults: the host with its architecture flags, the one ReactHost over
 * that host, the activity delegate and the New Architecture entry point.
 */
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
  abstract val isNewArchEnabled: Boolean
  abstract val isHermesEnabled: Boolean
}

object DefaultReactHost {
  fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
      reactNativeHost
}

class DefaultReactActivityDelegate(activity: ReactActivity, mainComponentName: String, fabricEnabled: Boolean) :
    ReactActivityDelegate(activity, mainComponentName)

object DefaultNewArchitectureEntryPoint {
  var fabricEnabled = false
    private set

  fun load() {
    fabricEnabled = true
  }
}
