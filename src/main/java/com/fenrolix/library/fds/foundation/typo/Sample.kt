/*
 * Groups the type scale's styles into named sections for a sample display, one function for
 * proportional styles and one for monospace. Each returns section name to label to TextStyle;
 * mapOf keeps insertion order, so both levels iterate as written.
 */
package com.fenrolix.library.fds.foundation.typo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle

/**
 * Returns four sections, Display, Title, Text and Underline; remember has no keys, so the outer
 * map is built once per call site.
 */
@Composable
fun nonMonospaceTypeScaleSample(scale: FDSTypeScale): Map<String, Map<String, TextStyle>> {
  // Styles are read in composition; only the grouping is remembered.
  val display = mapOf(
    "displayXXL" to scale.displayStrongXXL,
    "displayXL" to scale.displayStrongXL,
    "displayL" to scale.displayStrongL
  )
  val title = mapOf(
    "titleL" to scale.titleStrongL,
    "titleM" to scale.titleStrongM,
    "titleS" to scale.titleStrongS,
    "titleXS" to scale.titleStrongXS
  )
  // Nine entries pair strong and regular styles from L to XS; XXS has only a strong label, mapped
  // to textXXS.
  val text = mapOf(
    "textLStrong" to scale.textStrongL,
    "textLRegular" to scale.textRegularL,
    "textMStrong" to scale.textStrongM,
    "textMRegular" to scale.textRegularM,
    "textSStrong" to scale.textStrongS,
    "textSRegular" to scale.textRegularS,
    "textXSStrong" to scale.textStrongXS,
    "textXSRegular" to scale.textRegularXS,
    "textXXSStrong" to scale.textXXS
  )
  val underline = mapOf(
    "textLUnderlineStrong" to scale.textUnderlineStrongL,
    "textMUnderlineStrong" to scale.textUnderlineStrongM,
    "textSUnderlineStrong" to scale.textUnderlineStrongS
  )
  return remember {
    mapOf(
      "Display" to display,
      "Title" to title,
      "Text" to text,
      "Underline" to underline
    )
  }
}

/**
 * Has no Display section, and its underline styles sit inside Text beside their size rather than
 * in their own section.
 */
@Composable
fun monospaceTypeScaleSample(scale: FDSTypeScale): Map<String, Map<String, TextStyle>> {
  val title = mapOf(
    "titleL" to scale.monospaceTitleStrongL,
    "titleM" to scale.monospaceTitleStrongM,
    "titleS" to scale.monospaceTitleStrongS,
    "titleXS" to scale.monospaceTitleStrongXS
  )
  // Twelve entries: strong, regular and underline strong for L, M and S, then strong and regular
  // for XS, and strong alone for XXS.
  val text = mapOf(
    "textLStrong" to scale.monospaceTextStrongL,
    "textLRegular" to scale.monospaceTextRegularL,
    "textLUnderlineStrong" to scale.monospaceUnderlineTextStrongL,
    "textMStrong" to scale.monospaceTextStrongM,
    "textMRegular" to scale.monospaceTextRegularM,
    "textMUnderlineStrong" to scale.monospaceUnderlineTextStrongM,
    "textSStrong" to scale.monospaceTextStrongS,
    "textSRegular" to scale.monospaceTextRegularS,
    "textSUnderlineStrong" to scale.monospaceUnderlineTextStrongS,
    "textXSStrong" to scale.monospaceTextStrongXS,
    "textXSRegular" to scale.monospaceTextRegularXS,
    "textXXSStrong" to scale.monospaceTextStrongXXS
  )
  return remember {
    mapOf(
      "Title" to title,
      "Text" to text,
    )
  }
}
