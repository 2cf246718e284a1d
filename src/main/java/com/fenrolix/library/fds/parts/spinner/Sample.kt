/*
 * Shows the smallest use of the spinner: one 24 dp white spinner wrapped in FdsTheme, with no
 * surrounding layout.
 */
package com.fenrolix.library.fds.parts.spinner

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Composable
internal fun SpinnerSample() {
    FdsTheme {
        Spinner(
            modifier = Modifier.size(24.dp),
            colors = WhiteSpinnerColors
        )
    }
}
