/*
 * Hands the SystemBars module to the React host; it has no view managers.
 */
package com.prinodor.devellux

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class SystemBarsPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext) = listOf(SystemBarsModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<Any>()
}
