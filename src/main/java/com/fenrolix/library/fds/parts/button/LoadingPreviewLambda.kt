package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composer

/**
 * Holds one hierarchy so LoadingPreview can be passed as a composable value.
 */
private class LoadingPreviewLambda(private val hierarchy: ButtonHierarchy) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        LoadingPreview(hierarchy = hierarchy)
    }
}
