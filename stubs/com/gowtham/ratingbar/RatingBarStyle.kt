// Stand-in for the gowtham compose rating bar's styles (com.gowtham.ratingbar is not served).
package com.gowtham.ratingbar

import androidx.compose.ui.graphics.Color

sealed class RatingBarStyle(val activeColor: Color) {
    /** Stars drawn as outlines of the given stroke width; active stars are filled with [activeColor]. */
    class Stroke(
        val width: Float = 1f,
        activeColor: Color,
        val strokeColor: Color,
    ) : RatingBarStyle(activeColor)
}
