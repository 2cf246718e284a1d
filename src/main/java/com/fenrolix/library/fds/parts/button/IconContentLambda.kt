/*
 * Draws the color set's icon and icon text as content within a ButtonScope.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

private class IconContentLambda(private val colors: ButtonColorSet) {
    @Composable
    operator fun ButtonScope.invoke() {
        val icon = colors.icon
        IconContent(text = colors.iconText, icon = icon)
    }
}
