package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer

/**
 * Binds hierarchy, size and content so MultiTypeButtonPreview fits the two-argument composable
 * function shape.
 */
private class MultiTypeButtonPreviewLambda(
    private val hierarchy: ButtonHierarchy,
    private val size: ButtonSize,
    private val content: ComposableLambda
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        MultiTypeButtonPreview(hierarchy = hierarchy, size = size, content = content)
    }
}
