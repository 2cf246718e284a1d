/*
 * Turns stored typography specs into Compose TextStyle values. FDSTypeScale keeps one
 * FDSStaticTypeScale per named style in private fields and exposes each one through a public
 * @Composable getter. Every getter calls getTextStyle, which reads the textStyle extension defined
 * at the end of the file. That extension builds a new TextStyle from the spec on each read,
 * converting sizes with textDp and letter spacing to em. Because the whole chain is composable,
 * these styles can only be read during composition.
 */
package com.fenrolix.library.fds.foundation.typo

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

import com.fenrolix.library.fds.utils.textDp

/**
 * Being a data class, two scales are equal only when every one of the constructor specs is equal.
 * The public getters below are the only way callers reach the specs.
 */
data class FDSTypeScale(
    private val _displayStrongXXL: FDSStaticTypeScale,
    private val _displayStrongXL: FDSStaticTypeScale,
    private val _displayStrongL: FDSStaticTypeScale,
    private val _titleStrongL: FDSStaticTypeScale,
    private val _titleStrongM: FDSStaticTypeScale,
    private val _titleStrongS: FDSStaticTypeScale,
    private val _titleStrongXS: FDSStaticTypeScale,
    private val _textStrongL: FDSStaticTypeScale,
    private val _textRegularL: FDSStaticTypeScale,
    private val _textStrongM: FDSStaticTypeScale,
    private val _textRegularM: FDSStaticTypeScale,
    private val _textStrongS: FDSStaticTypeScale,
    private val _textRegularS: FDSStaticTypeScale,
    private val _textStrongXS: FDSStaticTypeScale,
    private val _textRegularXS: FDSStaticTypeScale,
    private val _textXXS: FDSStaticTypeScale,
    private val _textUnderlineStrongL: FDSStaticTypeScale,
    private val _textUnderlineStrongM: FDSStaticTypeScale,
    private val _textUnderlineStrongS: FDSStaticTypeScale,

    private val _monospaceUnderlineTextStrongL: FDSStaticTypeScale,
    private val _monospaceUnderlineTextStrongM: FDSStaticTypeScale,
    private val _monospaceUnderlineTextStrongS: FDSStaticTypeScale,
    private val _monospaceTitleStrongL: FDSStaticTypeScale,
    private val _monospaceTitleStrongM: FDSStaticTypeScale,
    private val _monospaceTitleStrongS: FDSStaticTypeScale,
    private val _monospaceTitleStrongXS: FDSStaticTypeScale,
    private val _monospaceTextStrongL: FDSStaticTypeScale,
    private val _monospaceTextRegularL: FDSStaticTypeScale,
    private val _monospaceTextStrongM: FDSStaticTypeScale,
    private val _monospaceTextRegularM: FDSStaticTypeScale,
    private val _monospaceTextStrongS: FDSStaticTypeScale,
    private val _monospaceTextRegularS: FDSStaticTypeScale,
    private val _monospaceTextStrongXS: FDSStaticTypeScale,
    private val _monospaceTextRegularXS: FDSStaticTypeScale,
    private val _monospaceTextStrongXXS: FDSStaticTypeScale,
    // - End of TypeScale Itself

    // - Start of Shared Primitive Type
    private val _headlineSmall: FDSStaticTypeScale,
    private val _bodyMedium: FDSStaticTypeScale,
    private val _labelLarge: FDSStaticTypeScale,
    // - End of Shared Primitive Type

    ) {
    // No getter caches its result. Each access runs getTextStyle again and returns a newly built
    // TextStyle from the same stored spec.
    val displayStrongXXL @Composable get() = getTextStyle(_displayStrongXXL)
    val displayStrongXL @Composable get() = getTextStyle(_displayStrongXL)
    val displayStrongL @Composable get() = getTextStyle(_displayStrongL)

    val titleStrongL @Composable get() = getTextStyle(_titleStrongL)
    val titleStrongM @Composable get() = getTextStyle(_titleStrongM)
    val titleStrongS @Composable get() = getTextStyle(_titleStrongS)
    val titleStrongXS @Composable get() = getTextStyle(_titleStrongXS)


    val textStrongL @Composable get() = getTextStyle(_textStrongL)
    val textRegularL @Composable get() = getTextStyle(_textRegularL)
    val textStrongM @Composable get() = getTextStyle(_textStrongM)
    val textRegularM @Composable get() = getTextStyle(_textRegularM)
    val textStrongS @Composable get() = getTextStyle(_textStrongS)
    val textRegularS @Composable get() = getTextStyle(_textRegularS)
    val textStrongXS @Composable get() = getTextStyle(_textStrongXS)
    val textRegularXS @Composable get() = getTextStyle(_textRegularXS)
    val textXXS @Composable get() = getTextStyle(_textXXS)

    // The underline variants differ from the plain text styles only through their specs. Any
    // underline comes from the textDecoration stored in the spec, not from code in this class.
    val textUnderlineStrongL @Composable get() = getTextStyle(_textUnderlineStrongL)
    val textUnderlineStrongM @Composable get() = getTextStyle(_textUnderlineStrongM)
    val textUnderlineStrongS @Composable get() = getTextStyle(_textUnderlineStrongS)

    // Nothing in this class makes these styles monospace. The font comes entirely from the
    // fontFamily in each stored spec, so swapping that spec changes the font.
    val monospaceUnderlineTextStrongL @Composable get() = getTextStyle(_monospaceUnderlineTextStrongL)
    val monospaceUnderlineTextStrongM @Composable get() = getTextStyle(_monospaceUnderlineTextStrongM)
    val monospaceUnderlineTextStrongS @Composable get() = getTextStyle(_monospaceUnderlineTextStrongS)
    val monospaceTitleStrongL @Composable get() = getTextStyle(_monospaceTitleStrongL)
    val monospaceTitleStrongM @Composable get() = getTextStyle(_monospaceTitleStrongM)
    val monospaceTitleStrongS @Composable get() = getTextStyle(_monospaceTitleStrongS)
    val monospaceTitleStrongXS @Composable get() = getTextStyle(_monospaceTitleStrongXS)
    val monospaceTextStrongL @Composable get() = getTextStyle(_monospaceTextStrongL)
    val monospaceTextRegularL @Composable get() = getTextStyle(_monospaceTextRegularL)
    val monospaceTextStrongM @Composable get() = getTextStyle(_monospaceTextStrongM)
    val monospaceTextRegularM @Composable get() = getTextStyle(_monospaceTextRegularM)
    val monospaceTextStrongS @Composable get() = getTextStyle(_monospaceTextStrongS)
    val monospaceTextRegularS @Composable get() = getTextStyle(_monospaceTextRegularS)
    val monospaceTextStrongXS @Composable get() = getTextStyle(_monospaceTextStrongXS)
    val monospaceTextRegularXS @Composable get() = getTextStyle(_monospaceTextRegularXS)
    val monospaceTextStrongXXS @Composable get() = getTextStyle(_monospaceTextStrongXXS)

    // These getters expose the shared primitive specs under an m3 prefix. For example, the
    // _headlineSmall field is read through m3headlineSmall, so callers must use the prefixed
    // names.
    val m3headlineSmall @Composable get() = getTextStyle(_headlineSmall)
    val m3bodyMedium @Composable get() = getTextStyle(_bodyMedium)
    val m3labelLarge @Composable get() = getTextStyle(_labelLarge)

    // All getters route through this single helper, so changing how a spec becomes a TextStyle
    // only needs an edit here or in the extension below. It is @Composable because it reads the
    // composable textStyle getter.
    @Composable
    private fun getTextStyle(scale: FDSStaticTypeScale): TextStyle = scale.textStyle
}

/**
 * Maps every field of the spec one to one onto a TextStyle. Properties it does not set, such as
 * color, keep the TextStyle defaults and must be supplied by the caller or by a later merge.
 */
val FDSStaticTypeScale.textStyle: TextStyle
  /**
   * letterSpacing is treated as a multiple of the font size. For example, a value of 0.1 becomes
   * 0.1.em, which is one tenth of the resolved fontSize. fontSize and lineHeight are instead
   * passed through textDp.
   */
  @Composable get() = TextStyle(
    fontFamily = fontFamily,
    fontWeight = fontWeight,
    textDecoration = textDecoration,
    fontSize = fontSize.textDp,
    lineHeight = lineHeight.textDp,
    letterSpacing = letterSpacing.em,
    fontFeatureSettings = fontFeatureSettings
  )
