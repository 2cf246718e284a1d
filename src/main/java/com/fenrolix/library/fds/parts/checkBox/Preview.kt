package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Composable
fun CheckBoxPreview() {
    // The colour functions read FdsThemeImpl.fdsColor, so the matrix is wrapped in FdsTheme.
    FdsTheme {
        CheckBoxMatrix()
    }
}

/**
 * Every type and state pairing, as laid out in ComposableSingletonsPreview.
 */
@Composable
private fun CheckBoxMatrix() = ComposableSingletonsPreview.lambda1()
