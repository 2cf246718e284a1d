/*
 * Holds one immutable set of named Compose colors for a theme. Callers pass most entries. A few
 * alpha variants default from a base color, and more are computed on each read.
 */
package com.fenrolix.core.theme

import androidx.compose.ui.graphics.Color

/**
 * Callers get a compiler warning, and the IDE offers FDSPaletteColors as the replacement.
 */
@Deprecated(
    message = "Use Nimbus Design System colors instead",
    replaceWith = ReplaceWith("FDSPaletteColors")
)
/**
 * Defaulted alpha parameters read earlier parameters. For example, productBuyGreenAlpha40 is
 * productBuyGreen at 0.4 alpha unless it is passed explicitly. Calling copy() with a new
 * productBuyGreen keeps the old alpha values.
 */
data class ColorPlatte(
    val white: Color,
    val black: Color,
    val neutral1: Color,
    val neutral2: Color,
    val neutral3: Color,
    val neutral4: Color,
    val neutral5: Color,
    val neutral6: Color,
    val neutral7: Color,
    val neutral8: Color,
    val primaryBlue: Color,
    val secondaryGreen: Color,
    val secondaryYellow: Color,
    val productBuyGreen: Color,
    val productBuyGreenAlpha40: Color = productBuyGreen.copy(alpha = 0.4f),
    val productBuyGreenAlpha20: Color = productBuyGreen.copy(alpha = 0.2f),
    val productDarkBuyGreen: Color,
    val productSellRed: Color,
    val productSellRedAlpha40: Color = productSellRed.copy(alpha = 0.4f),
    val productSellRedAlpha20: Color = productSellRed.copy(alpha = 0.2f),
    val productDarkSellRed: Color,
    val productLightPurple: Color,
    val productPurple: Color,
    val productDeepPurple: Color,
    val darkBlue: Color,
    val darkGreen: Color,
    val darkYellow: Color,
    val lightBlue: Color,
    val lightGreen: Color,
    val lightYellow: Color,
    val primaryBlueExt: Color,
    val m3sysDarkOnSurface: Color,
    val m3sysDarkOnSurfaceVariant: Color,
    val m3surfaceDark: Color,
    val m3Primary: Color,
) {
    // Translucent (70% alpha) variants the holdings cards use.
    val neutral1_0d7: Color get() = neutral1.copy(alpha = 0.7f)
    /**
     * These getters live in the class body, so they build a new Color on each read and are left
     * out of equals, hashCode and copy.
     */
    val neutral5_0d7: Color get() = neutral5.copy(alpha = 0.7f)
    val neutral7_0d7: Color get() = neutral7.copy(alpha = 0.7f)
    val neutral8_0d7: Color get() = neutral8.copy(alpha = 0.7f)
}
