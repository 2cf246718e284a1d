/*
 * Declares two Compose font families from bundled resources, so text styles choose a face by
 * weight and style.
 */
package com.fenrolix.library.fds.foundation.typo

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.fenrolix.library.fds.R

/**
 * Regular carries Font's default normal weight, and no italic face is declared here.
 */
val pretendardTextFont = FontFamily(
  Font(R.font.pretendard_bold, FontWeight.Bold),
  Font(R.font.pretendard_regular),
  Font(R.font.pretendard_semibold, FontWeight.SemiBold),
)

/**
 * Both italic entries load the same resource; the last only declares it bold italic, so bold
 * italic requests resolve to that file.
 */
val material3TextFont = FontFamily(
  Font(R.font.roboto_regular),
  Font(R.font.roboto_italic, style = FontStyle.Italic),
  Font(R.font.roboto_bold, FontWeight.Bold),
  Font(R.font.roboto_italic, FontWeight.Bold, FontStyle.Italic),
)
