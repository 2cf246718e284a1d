/*
 * Captures one hierarchy and renders LoadingPreview for it as a no-argument composable.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

private class LoadingPreviewLambda(private val hierarchy: ButtonHierarchy) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingPreview(hierarchy = hierarchy)
    }
}
