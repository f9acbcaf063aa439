/*
 * Stand-in for React Native's font manager: loads a font resource and keeps its typeface under the
 * family name for the host's text to find.
 */
package com.facebook.react.common.assets

import android.content.Context
import android.graphics.Typeface

class ReactFontManager private constructor() {
  private val fonts = HashMap<String, Typeface>()

  fun addCustomFont(context: Context, fontFamily: String, fontId: Int) {
    fonts[fontFamily] = context.resources.getFont(fontId)
  }

  fun getTypeface(fontFamily: String): Typeface? = fonts[fontFamily]

  companion object {
    private val instance = ReactFontManager()

    fun getInstance() = instance
  }
}
