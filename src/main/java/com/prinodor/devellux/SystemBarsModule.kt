/*
 * Exposes a JavaScript-callable SystemBars module that forwards bar settings to SystemBarsManager
 * and persists them.
 */
package com.prinodor.devellux

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SystemBarsModule(
    private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "SystemBars"

    @ReactMethod
    fun apply(backgroundColor: String, isLightMode: Boolean) {
        // Without a current activity, the call is dropped and nothing is saved.
        val activity = reactContext.currentActivity ?: return
        SystemBarsManager.apply(activity, backgroundColor, isLightMode, true)
    }
}
