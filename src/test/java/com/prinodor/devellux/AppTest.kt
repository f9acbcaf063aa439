/*
 * One test a job, through the app as Robolectric starts it from the manifest, then the error paths
 * of SystemBars.apply.
 */
package com.prinodor.devellux

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.facebook.react.common.assets.ReactFontManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Tests drive the app end to end: each test calls launch(), which builds the manifest's launcher
 * activity and runs it through create, start and resume, then inspects the application, the window
 * and the saved preferences. The module and preferences getters look things up again on every
 * access, so each check sees the live state. assertBars is the shared check that every bar surface
 * got one color and the expected light-icon bits. The pause test relies on the stub delegate
 * clearing the context's current activity.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  /**
   * A getter, so each access finds the module by name in the host's lazily built context; the cast
   * fails if no package supplies "SystemBars".
   */
  private val module get() = app.getReactNativeHost().reactContext.getNativeModule("SystemBars") as SystemBarsModule
  private val preferences get() = app.getSharedPreferences("system_bars_preferences", Context.MODE_PRIVATE)
  /**
   * Only these two bits are compared, so unrelated visibility flags such as LAYOUT_STABLE never
   * affect assertBars.
   */
  private val lightFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

  /**
   * Flags 0 means both light-icon bits must be cleared; all four surfaces must share the one
   * color, and both contrast enforcements must be off.
   */
  private fun assertBars(activity: Activity, color: Int, flags: Int) {
    val window = activity.window
    assertEquals(color, window.statusBarColor)
    assertEquals(color, window.navigationBarColor)
    assertEquals(color, window.navigationBarDividerColor)
    assertEquals(color, (window.decorView.background as ColorDrawable).color)
    assertFalse(window.isStatusBarContrastEnforced || window.isNavigationBarContrastEnforced)
    assertEquals(flags, window.decorView.systemUiVisibility and lightFlags)
  }

  @Test
  fun startCreatesChannelAndRegistersFont() {
    val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("default_channel")
    assertEquals(app.getString(R.string.app_name), channel.name)
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    assertNotNull(ReactFontManager.getInstance().getTypeface("Poppins"))
  }

  @Test
  fun reactHostGivesSystemBarsModule() {
    assertSame(app.getReactNativeHost(), app.getReactHost())
    assertEquals("SystemBars", module.getName())
  }

  @Test
  fun launchRunsComponentWithDefaultBars() {
    val activity = launch().get()
    assertEquals("prinodor", app.getReactNativeHost().runningComponent)
    assertEquals(R.style.BootTheme, activity.themeResId)
    assertBars(activity, 0xFF1B1D20.toInt(), 0)
  }

  @Test
  fun applySavesAndPaints() {
    val activity = launch().get()
    val decorView = activity.window.decorView
    // An unrelated flag is set first so the test can show that apply only changes the light bits.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    module.apply("#336699", true)
    assertEquals("#336699", preferences.getString("system_bars_color", null))
    assertBars(activity, 0xFF336699.toInt(), lightFlags)

    // The test expects a string like "#12" to give the default 0xFF1B1D20 and no light bits, while
    // LAYOUT_STABLE stays.
    module.apply("#12", false)
    assertBars(activity, 0xFF1B1D20.toInt(), 0)
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decorView.systemUiVisibility)
  }

  @Test
  fun applyWithoutActivitySavesNothing() {
    // Pausing makes the stub delegate clear currentActivity, so apply has no activity to paint.
    launch().pause()
    module.apply("#336699", true)
    assertFalse(preferences.contains("system_bars_color"))
  }

  @Test
  fun savedBarsComeBackOnCreateAndResume() {
    val first = launch()
    module.apply("#336699", true)
    // A second launch builds a fresh activity, which must read the saved color during create.
    assertBars(launch().get(), 0xFF336699.toInt(), lightFlags)

    // The color is zeroed here, so only the resume path can bring the saved color back.
    first.get().window.statusBarColor = 0
    first.pause().resume()
    assertBars(first.get(), 0xFF336699.toInt(), lightFlags)
  }

  @Test
  fun newIntentReplacesHeldIntent() {
    val controller = launch()
    val intent = Intent("next")
    controller.newIntent(intent)
    assertSame(intent, controller.get().intent)
  }
}
