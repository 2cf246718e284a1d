/*
 * Holds the raw values of one text style, with letter spacing defaulting to 0, font features to
 * null and decoration to none.
 */
package com.fenrolix.library.fds.foundation.typo

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

class FDSStaticTypeScale(
  val fontFamily: FontFamily,
  val fontWeight: FontWeight,
  val fontSize: Int,
  val lineHeight: Float,
  val letterSpacing: Float = 0F,
  val fontFeatureSettings: String? = null, // e.g. "tnum"
  val textDecoration: TextDecoration = TextDecoration.None,
)
