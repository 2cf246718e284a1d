/*
 * Captures one hierarchy and renders SizePreview for it as a no-argument composable.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

private class SizePreviewLambda(private val hierarchy: ButtonHierarchy) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SizePreview(hierarchy = hierarchy)
    }
}
