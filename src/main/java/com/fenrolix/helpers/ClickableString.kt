/*
 * Describes a styled text fragment whose click action and text decoration are optional and default
 * to null.
 */
package com.fenrolix.helpers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

data class ClickableString(
    val text: String,
    val color: Color,
    val style: TextStyle,
    val clickEvent: (() -> Unit)? = null,
    val textDecoration: TextDecoration? = null,
)
