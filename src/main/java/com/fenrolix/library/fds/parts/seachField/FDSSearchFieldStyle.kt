/*
 * Holds the cursor color, text color and text style that FDSSearchField applies to its input.
 */
package com.fenrolix.library.fds.parts.seachField

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

public data class FDSSearchFieldStyle(
    val cursorColor: Color,
    val textColor: Color,
    val textStyle: TextStyle,
)
