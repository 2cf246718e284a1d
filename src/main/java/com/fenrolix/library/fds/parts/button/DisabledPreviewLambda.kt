/*
 * Captures a hierarchy, a leading-icon flag and disabled content, and passes them to
 * DisabledPreview when invoked as a no-argument composable.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

private class DisabledPreviewLambda(
    private val hierarchy: ButtonHierarchy,
    private val leadingIcon: Boolean,
    private val disabled: ComposableLambda
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DisabledPreview(hierarchy = hierarchy, leadingIcon = leadingIcon, disabled = disabled)
    }
}
