/*
 * Wraps a PositionPartialCloseViewModel so that invoking this object in a composition renders
 * PartialClosePageContent for that model.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable

private class PartialCloseContent(
    private val model: PositionPartialCloseViewModel
) {
    @Composable
    public operator fun invoke() {
        PartialClosePageContent(this@PartialCloseContent.model)
    }
}
