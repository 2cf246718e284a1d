package com.fenrolix.library.fds.foundation.typo

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

import com.fenrolix.library.fds.utils.textDp

/**
 * Letter spacing is a multiple of the font size (em), so 0.02 at size 16 gives 0.32 of spacing.
 */
val FDSStaticTypeScale.textStyle: TextStyle
  @Composable get() = TextStyle(
    fontFamily = fontFamily,
    fontWeight = fontWeight,
    textDecoration = textDecoration,
    fontSize = fontSize.textDp,
    lineHeight = lineHeight.textDp,
    letterSpacing = letterSpacing.em,
    fontFeatureSettings = fontFeatureSettings
  )
