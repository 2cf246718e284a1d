package com.fenrolix.library.fds.utils

import androidx.compose.ui.graphics.Color
import kotlin.math.pow

fun Color.bestTextColor(): Color {
    val wContrast = calculateContrastRatio(this, Color.White)
    val bContrast = calculateContrastRatio(this, Color.Black)
    // A tie picks black.
    return if (wContrast > bContrast) Color.White else Color.Black
}

private fun calculateContrastRatio(color1: Color, color2: Color): Float {
    val lum1 = calculateRelativeLuminance(color1)
    val lum2 = calculateRelativeLuminance(color2)

    // The 0.05 offset keeps the ratio finite for black.
    val l1 = lum1 + 0.05f
    val l2 = lum2 + 0.05f

    // The larger value is the numerator, so the ratio is never below 1; white over black gives
    // 1.05 / 0.05 = 21.
    return if (l1 > l2) l1 / l2 else l2 / l1
}

private fun calculateRelativeLuminance(color: Color): Float {
    // The formula uses the values on a 0-1 scale, so Compose's Color values work directly
    return 0.2126f * linearize(color.red) +
            0.7152f * linearize(color.green) +
            0.0722f * linearize(color.blue)
}

// Convert each RGB component to a linear value
private fun linearize(c: Float): Float {
    return if (c <= 0.03928f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)
}
