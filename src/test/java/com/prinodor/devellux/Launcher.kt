/*
 * The start: Android's launcher under Robolectric. It starts the manifest's MAIN/LAUNCHER activity
 * on the MainApplication that Robolectric creates, resumes it and prints what came up.
 * Run with `mvn -q test -Dtest=Launcher`.
 */
package com.prinodor.devellux

import android.app.Activity
import android.app.NotificationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

fun launch() = RuntimeEnvironment.getApplication().let { app ->
  val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
  @Suppress("UNCHECKED_CAST")
  Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
}

@RunWith(RobolectricTestRunner::class)
class Launcher {
  @Test
  fun start() {
    val activity = launch().get()
    val app = activity.application as MainApplication
    val window = activity.window
    val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("default_channel")
    println("${activity.javaClass.simpleName} runs component ${app.getReactNativeHost().runningComponent}")
    println("status bar #%08X, navigation bar #%08X, system UI flags 0x%X".format(
        window.statusBarColor, window.navigationBarColor, window.decorView.systemUiVisibility))
    println("channel ${channel.id} \"${channel.name}\", importance ${channel.importance}")
  }
}
