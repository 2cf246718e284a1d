/*
 * Fills a button's content with the fixed single-line label "Button".
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

private object TextButtonPreview {

    @Composable
    operator fun ButtonScope.invoke() {
        TextOnlyContent(text = "Button")
    }
}
