package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer

/**
 * Renders ButtonPreview in the two-argument composable function shape.
 */
private class ButtonPreviewLambda(index: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ButtonPreview()
    }
}
