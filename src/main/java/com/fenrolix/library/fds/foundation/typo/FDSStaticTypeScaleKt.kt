@file:JvmName("FDSStaticTypeScaleKt")

package com.fenrolix.library.fds.foundation.typo

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Line-height ratio for every Pretendard style of size 18 and up. Examples: 40 → 44.8, 32 → 35.84,
 * 28 → 31.36, 24 → 26.88, 20 → 22.4, 18 → 20.16. The products are fractional and are kept as
 * Float, not rounded, so a result may carry float error (about 44.8). Changing this ratio moves
 * every display, headline, title and large number style at once.
 */
private const val DisplayAndTitleHeightPercent = 1.12f

/**
 * OpenType feature tag for tabular figures. Every digit gets the same advance width, so numbers in
 * columns line up and a changing value does not shift its width. It is passed as
 * fontFeatureSettings.
 */
private const val MonospaceOptionForNumber = "tnum"

/**
 * Default scale. Every entry spells out its own values and none is derived from another. A change
 * meant for a group of styles, such as all 14-size labels, must be repeated in each matching
 * entry, including the underlined and number variants. The pretendardTextFont entries follow a
 * size rule. Sizes 18 and up use DisplayAndTitleHeightPercent with letterSpacing -0.02. Size 16
 * uses 1.35 (21.6) with -0.015. Sizes 12 to 14 use 1.4 (14 → 19.6, 12 → 16.8) with -0.015. Sizes
 * 10 and 11 use 1.4 (11 → 15.4, 10 → 14) with letterSpacing 0. The three *Default entries use
 * material3TextFont with fixed line heights (4f * 8 = 32, and 20) and the 0F letterSpacing
 * default, so the size rule does not apply to them.
 */
val DefaultFDSStaticTypeScale: FDSTypeScale = FDSTypeScale(
  displayLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Bold,
    fontSize = 40,
    lineHeight = 40 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  displayMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Bold,
    fontSize = 32,
    lineHeight = 32 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  displaySmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Bold,
    fontSize = 28,
    lineHeight = 28 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  headlineLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  headlineMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  headlineSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20,
    lineHeight = 20 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  titleLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 18,
    lineHeight = 18 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  titleMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
  ),
  bodyLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
  ),
  labelLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
  ),
  labelMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
  ),
  labelSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
  ),
  captionLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
  ),
  captionSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f,
  ),
  footnote = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f
  ),

  descriptionLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 10,
    lineHeight = 10 * 1.4f,
    letterSpacing = 0f
  ),
  underlinedLabelLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
  ),
  underlinedLabelMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
  ),
  underlinedLabelSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
  ),
  underlinedNumberLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  underlinedNumberMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  underlinedNumberSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  numberLarge = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  numberMedium = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  numberSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20,
    lineHeight = 20 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  headlineXSmall = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 18,
    lineHeight = 18 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  labelLargeNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  labelMediumNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  labelSmallNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  labelExtraSmallNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  captionLargeNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  captionSmallNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  footnoteNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  footnoteSmallNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  labelExtraSmallNoneNumber = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 10,
    lineHeight = 10 * 1.4f,
    letterSpacing = 0f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),

  displayLargeDefault = FDSStaticTypeScale(
    fontFamily = material3TextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 24,
    lineHeight = 4f * 8,
  ),
  bodyMediumDefault = FDSStaticTypeScale(
    fontFamily = material3TextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 14,
    lineHeight = 20f,
  ),
  labelLargeDefault = FDSStaticTypeScale(
    fontFamily = material3TextFont,
    fontWeight = FontWeight.W500,
    fontSize = 14,
    lineHeight = 20f,
  ),
)
