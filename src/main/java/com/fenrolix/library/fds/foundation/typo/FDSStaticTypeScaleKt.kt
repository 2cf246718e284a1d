/*
 * Builds the default FDSTypeScale as one fixed value, filling each named slot with an
 * FDSStaticTypeScale of font, weight, size, line height and letter spacing. Line height is derived
 * from size: display and title slots multiply by the shared 1.12 factor, and text slots multiply
 * by 1.35 at size 16 and 1.4 below it. Monospace slots copy a matching base style and add the
 * tabular-figures tag, underline slots add TextDecoration.Underline, and the last three slots
 * switch to material3TextFont with fixed line heights. As a top-level val it is built once, when
 * its JVM class is initialized, and then shared.
 */
@file:JvmName("FDSStaticTypeScaleKt")

package com.fenrolix.library.fds.foundation.typo

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * A multiplier, not a percentage: every display and title slot, monospace titles included, sets
 * line height to size times this value, so 40 gives 44.8, 24 gives 26.88 and 18 gives 20.16. The
 * Int size times this Float yields the Float lineHeight the constructor takes. Changing it moves
 * all of those slots together, while text slots keep their own inline 1.35 and 1.4 factors and the
 * Material slots keep their fixed values.
 */
private const val DisplayAndTitleHeightPercent = 1.12f

/**
 * OpenType feature tag for tabular figures, which gives every digit the same advance width so
 * numbers line up in columns and do not shift as they change. It goes into fontFeatureSettings of
 * the monospace slots only; every other slot keeps the null default. The font family stays
 * pretendardTextFont, so only the figure spacing changes, not the whole typeface.
 */
private const val MonospaceOptionForNumber = "tnum"

/**
 * Arguments are named, so their order here need not follow the constructor. Display slots are Bold
 * at 40, 32 and 28; title slots are SemiBold at 24, 24, 20 and 18, so M and L match. Text slots
 * come in SemiBold Strong and Normal Regular pairs from 16 down to 11, plus a single SemiBold 10.
 * Letter spacing is -0.02 for display and title, -0.015 for text at 16 to 12, and 0 at 11 and 10.
 * The Material slots give line height directly, 4f * 8 = 32 for headlineSmall and 20 for the
 * others, and leave letter spacing at its default 0.
 */
val defaultFDSStaticTypeScale: FDSTypeScale = FDSTypeScale(
  _displayStrongXXL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Bold,
    fontSize = 40,
    lineHeight = 40 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _displayStrongXL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Bold,
    fontSize = 32,
    lineHeight = 32 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _displayStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Bold,
    fontSize = 28,
    lineHeight = 28 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _titleStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _titleStrongM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _titleStrongS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20,
    lineHeight = 20 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _titleStrongXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 18,
    lineHeight = 18 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
  ),
  _textStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
  ),
  _textRegularL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
  ),
  _textStrongM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
  ),
  _textRegularM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
  ),
  _textStrongS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
  ),
  _textRegularS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
  ),
  _textStrongXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f,
  ),
  _textRegularXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f
  ),

  _textXXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 10,
    lineHeight = 10 * 1.4f,
    letterSpacing = 0f
  ),
  _textUnderlineStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
  ),
  _textUnderlineStrongM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
  ),
  _textUnderlineStrongS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
  ),
  _monospaceUnderlineTextStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceUnderlineTextStrongM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceUnderlineTextStrongS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    textDecoration = TextDecoration.Underline,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTitleStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTitleStrongM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 24,
    lineHeight = 24 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTitleStrongS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20,
    lineHeight = 20 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTitleStrongXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 18,
    lineHeight = 18 * DisplayAndTitleHeightPercent,
    letterSpacing = -0.02f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextStrongL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextRegularL = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 16,
    lineHeight = 16 * 1.35f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextStrongM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextRegularM = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 14,
    lineHeight = 14 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextStrongS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextRegularS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 12,
    lineHeight = 12 * 1.4f,
    letterSpacing = -0.015f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextStrongXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextRegularXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 11,
    lineHeight = 11 * 1.4f,
    letterSpacing = 0f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),
  _monospaceTextStrongXXS = FDSStaticTypeScale(
    fontFamily = pretendardTextFont,
    fontWeight = FontWeight.SemiBold,
    fontSize = 10,
    lineHeight = 10 * 1.4f,
    letterSpacing = 0f,
    fontFeatureSettings = MonospaceOptionForNumber
  ),

  _headlineSmall = FDSStaticTypeScale(
    fontFamily = material3TextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 24,
    lineHeight = 4f * 8,
  ),
  _bodyMedium = FDSStaticTypeScale(
    fontFamily = material3TextFont,
    fontWeight = FontWeight.Normal,
    fontSize = 14,
    lineHeight = 20f,
  ),
  _labelLarge = FDSStaticTypeScale(
    fontFamily = material3TextFont,
    fontWeight = FontWeight.W500,
    fontSize = 14,
    lineHeight = 20f,
  ),
)
