/*
 * Controls an activity's status and navigation bar color and icon contrast, keeping the last
 * requested values in private shared preferences. apply saves them by default and then paints the
 * window on the UI thread. applyStored reads them back and repaints without saving. Colors that
 * fail to parse fall back to the dark default, and light mode is false when nothing is saved.
 */
package com.prinodor.devellux

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View

object SystemBarsManager {
  private const val PREFERENCES_NAME = "system_bars_preferences"
  private const val COLOR_KEY = "system_bars_color"
  private const val LIGHT_MODE_KEY = "system_bars_light_mode"
  private const val DEFAULT_COLOR = "#1B1D20"

  fun applyStored(activity: Activity) {
    val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE)
    // With no entry the default is returned; the elvis also covers an explicitly stored null.
    val color = preferences.getString(COLOR_KEY, DEFAULT_COLOR) ?: DEFAULT_COLOR
    val lightMode = preferences.getBoolean(LIGHT_MODE_KEY, false)
    // No persisting here, because the values were just read from storage.
    apply(activity, color, lightMode, shouldPersist = false)
  }

  fun apply(activity: Activity, backgroundColor: String, isLightMode: Boolean, shouldPersist: Boolean = true) {
    if (shouldPersist) {
      val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE)
      // apply() commits asynchronously, so the write may not be on disk when this returns, though
      // later reads in the process see it.
      preferences.edit()
        .putString(COLOR_KEY, backgroundColor)
        .putBoolean(LIGHT_MODE_KEY, isLightMode)
        .apply()
    }

    // Window and view changes must happen on the UI thread; runOnUiThread runs at once if already
    // there, otherwise posts the block.
    activity.runOnUiThread {
      val color = parseColorSafely(backgroundColor)
      activity.window.setBackgroundDrawable(ColorDrawable(color))
      @Suppress("DEPRECATION")
      activity.window.statusBarColor = color
      @Suppress("DEPRECATION")
      activity.window.navigationBarColor = color
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        @Suppress("DEPRECATION")
        activity.window.navigationBarDividerColor = color
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Disabling contrast enforcement stops the system adding a scrim over the bars, so the
        // exact color shows.
        activity.window.isStatusBarContrastEnforced = false
        activity.window.isNavigationBarContrastEnforced = false
      }

      // Starts from the current flags so unrelated bits survive; e.g. isLightMode true ORs in both
      // light flags for dark icons, while false masks both out.
      var visibility = activity.window.decorView.systemUiVisibility
      visibility = if (isLightMode) {
        visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      } else {
        visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
      }
      visibility = if (isLightMode) {
        visibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
      } else {
        visibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
      }
      activity.window.decorView.systemUiVisibility = visibility
    }
  }

  /**
   * For example "red" parses, but "#12" throws and yields #1B1D20; the default is valid hex, so
   * the fallback parse does not throw.
   */
  private fun parseColorSafely(color: String): Int = try {
    Color.parseColor(color)
  } catch (_: IllegalArgumentException) {
    Color.parseColor(DEFAULT_COLOR)
  }
}
