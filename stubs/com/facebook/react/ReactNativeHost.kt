/*
 * Stand-in for React Native's host classes, no JS engine: the host builds one context whose native
 * modules come from its packages, and the delegate starts the named component and tells the context
 * which activity is current.
 */
package com.facebook.react

import android.app.Activity
import android.app.Application
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

interface ReactHost

interface ReactApplication {
  fun getReactNativeHost(): ReactNativeHost
  fun getReactHost(): ReactHost
}

interface ReactPackage {
  fun createNativeModules(reactContext: ReactApplicationContext): List<ReactContextBaseJavaModule>
  fun createViewManagers(reactContext: ReactApplicationContext): List<Any>
}

/** Autolinking's generated list: nothing is autolinked here. */
class PackageList(host: ReactNativeHost) {
  val packages = ArrayList<ReactPackage>()
}

abstract class ReactNativeHost(private val application: Application) : ReactHost {
  protected abstract fun getPackages(): List<ReactPackage>
  abstract fun getJSMainModuleName(): String
  abstract fun getUseDeveloperSupport(): Boolean

  var runningComponent: String? = null

  val reactContext: ReactApplicationContext by lazy {
    ReactApplicationContext(application).also { context ->
      context.modules = getPackages().flatMap { it.createNativeModules(context) }
    }
  }
}

open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {
  private val host get() = (activity.application as ReactApplication).getReactNativeHost()

  fun onCreate() {
    host.runningComponent = mainComponentName
  }

  fun onResume() {
    host.reactContext.currentActivity = activity
  }

  fun onPause() {
    if (host.reactContext.currentActivity === activity) host.reactContext.currentActivity = null
  }
}
