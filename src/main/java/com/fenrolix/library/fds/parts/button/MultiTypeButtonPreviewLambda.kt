package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Binds hierarchy, size and content so MultiTypeButtonPreview fits the no-argument composable
 * function shape.
 */
private class MultiTypeButtonPreviewLambda(
    private val hierarchy: ButtonHierarchy,
    private val size: ButtonSize,
    private val content: ComposableLambda
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MultiTypeButtonPreview(hierarchy = hierarchy, size = size, content = content)
    }
}
