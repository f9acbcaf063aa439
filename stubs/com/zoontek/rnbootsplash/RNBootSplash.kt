/* Stand-in for react-native-bootsplash: puts the boot theme on the activity before it is created. */
package com.zoontek.rnbootsplash

import android.app.Activity

object RNBootSplash {
  fun init(activity: Activity, themeResId: Int) {
    activity.setTheme(themeResId)
  }
}
