/*
 * Renders the LoadingContent of the ButtonScope the caller supplies, adding no arguments of its
 * own.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

object LoadingContentPreview {
    @Composable
    operator fun invoke(buttonScope: ButtonScope) {
        buttonScope.LoadingContent()
    }
}
