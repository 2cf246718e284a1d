/*
 * Fills a button's content with two-line text: "Button" plus the sub text "Sub Label".
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

private object TwoLineButtonPreview {

    @Composable
    operator fun ButtonScope.invoke() {
        TwoLineContent(text = "Button", subText = "Sub Label")
    }
}
