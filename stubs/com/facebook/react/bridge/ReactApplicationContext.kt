/*
 * Stand-in for React Native's bridge: the application context that knows the current activity and
 * finds a native module by its name, the module base class and the method annotation.
 */
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
  var currentActivity: Activity? = null
  internal var modules = listOf<ReactContextBaseJavaModule>()

  fun getNativeModule(name: String) = modules.firstOrNull { it.getName() == name }
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) {
  abstract fun getName(): String
}

annotation class ReactMethod
