/*
 * Hosts the React Native root component "prinodor", shows the boot splash during creation and
 * repaints the system bars from stored values on create and on every resume. The delegate turns on
 * Fabric rendering from the default New Architecture flag.
 */
package com.prinodor.devellux

import android.content.Intent
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash

class MainActivity : ReactActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // Show the boot splash before the activity is created.
    RNBootSplash.init(this, R.style.BootTheme)
    // Saved state is deliberately not restored.
    super.onCreate(null)
    // Runs after super.onCreate so the stored colors are applied once the base activity has set up
    // its window.
    SystemBarsManager.applyStored(this)
  }

  override fun onResume() {
    super.onResume()
    // Repainted on every resume so the bars show the values last persisted through
    // SystemBarsManager.apply.
    SystemBarsManager.applyStored(this)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the held intent so later getIntent calls see the newest launch data, not the intent
    // that first created the activity.
    setIntent(intent)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "prinodor"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flag fabricEnabled
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
