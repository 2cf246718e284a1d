package com.fenrolix.core.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The constructor is private, so callers outside this class cannot construct it directly.
 */
data class PrexSearchFieldStyle private constructor(
    val cursorColor: Color,
    val textColor: Color,
    val textStyle: TextStyle,
)
