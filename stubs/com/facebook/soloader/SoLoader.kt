/* Stand-in for SoLoader: there is nothing native to load here. */
package com.facebook.soloader

import android.content.Context

object SoLoader {
  fun init(context: Context, soMapping: Any) {}
}
