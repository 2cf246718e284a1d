package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Renders ButtonPreview in the no-argument composable function shape.
 */
private class ButtonPreviewLambda(index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonPreview()
    }
}
