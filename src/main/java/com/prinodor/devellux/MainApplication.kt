/*
 * Sets up the React Native runtime for the process. The host loads the "src/main" bundle with
 * autolinked packages plus SystemBarsPackage, and it enables the New Architecture and Hermes.
 * getReactHost is built from that same host object, so both share one package list and one set of
 * flags. On startup it initialises native library loading, registers the Poppins font, loads the
 * New Architecture entry point and then creates a high-importance notification channel.
 */
package com.prinodor.devellux

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

  private val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): MutableList<ReactPackage> {
          // Starts from the generated package list and appends the local package at the end.
          val packages = PackageList(this).packages
          packages.add(SystemBarsPackage())
          return packages
        }

        override fun getJSMainModuleName(): String = "src/main"

        // Hard-coded false, so developer support stays off for every build type, not only release.
        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
      }

  override fun getReactNativeHost(): ReactNativeHost = reactNativeHost

  override fun getReactHost(): ReactHost = getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // SoLoader is initialised before the font registration and entry-point load below.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    ReactFontManager.getInstance().addCustomFont(this, "Poppins", R.font.poppins)
    // Load the native entry point for the New Architecture.
    DefaultNewArchitectureEntryPoint.load()
    // Runs on every app start; creating a channel whose ID already exists updates its name but
    // keeps any importance the user changed.
    createDefaultNotificationChannel()
  }

  private fun createDefaultNotificationChannel() {
    val channel =
        NotificationChannel(
            DEFAULT_NOTIFICATION_CHANNEL_ID,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH,
        )

    getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
  }

  companion object {
    /**
     * A fixed ID, so repeated launches refer to one channel instead of adding new ones.
     */
    private const val DEFAULT_NOTIFICATION_CHANNEL_ID = "default_channel"
  }
}
