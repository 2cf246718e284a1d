package com.fenrolix.core.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The constructor is internal, so instances come from prexSearchFieldStyle.
 */
data class PrexSearchFieldStyle internal constructor(
    val cursorColor: Color,
    val textColor: Color,
    val textStyle: TextStyle,
)
