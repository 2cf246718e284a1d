package com.example.composeutils.text

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Truncates a string in the middle by a {@param ellipsis} string to fit within the specified {@param maxWidth}.
 *
 * @param text The original string to be truncated.
 * @param maxWidth The maximum width in pixels for the resulting truncated string.
 * @param measurer The text measurer used to calculate the width of the text.
 * @param style The text style used for measuring the text.
 * @param ellipsis The string to be used as the middle part of the truncated string. Default is "...".
 *
 * @return A truncated string in the middle with the specified {@param ellipsis} that fits within the specified {@param maxWidth}.
 *         Returns the original string if its width is already less than or equal to {@param maxWidth}.
 *         Returns an empty string if the original string is empty.
 */
fun ellipsizeMiddleString(
    text: String, // original string
    maxWidth: Float, // max size in px that can show the result string
    measurer: TextMeasurer, // measure text length based on text style
    style: TextStyle, // measure text length based on text style
    ellipsis: String = "..." // middle string that replace original one to decrease length
): String {
    if (text.isEmpty()) return ""
    // Measure the original text width
    val originalTextLayoutResult = measurer.measure(
        text = text,
        style = style
    )
    // The measured width is in whole pixels and is compared against the Float maxWidth.
    val originalWidth = originalTextLayoutResult.size.width

    // If the original text fits within the maxWidth, return the original text
    if (originalWidth <= maxWidth) {
        return text
    }
    // Split the text into halves
    var startIndex = (text.length / 2 - ellipsis.length / 2).coerceAtLeast(0)
    var endIndex = (text.length / 2 + ellipsis.length / 2).coerceAtMost(text.length - 1)
    var startText = text.substring(0, startIndex)
    // endIndex is the last removed character, hence the +1.
    var endText = text.substring(endIndex + 1, text.length)
    var truncatedText = startText+ellipsis+endText

    // Calculate the truncated text
    while (measurer.measure(
            text = truncatedText,
            style = style
        ).size.width > maxWidth
    ) {
        // Nothing of the original text is left to remove
        if (startIndex == 0 && endIndex >= text.length - 1) break
        // Each pass removes one more character on each side. Once one side reaches its bound, only
        // the other side keeps shrinking. When nothing is left, the result is the bare ellipsis,
        // even if it is still too wide.
        startIndex = (startIndex - 1).coerceAtLeast(0)
        endIndex = (endIndex + 1).coerceAtMost(text.length - 1)
        startText = text.substring(0, startIndex)
        endText = text.substring(endIndex + 1, text.length)
        truncatedText = "$startText$ellipsis$endText"
    }
    return truncatedText
}
