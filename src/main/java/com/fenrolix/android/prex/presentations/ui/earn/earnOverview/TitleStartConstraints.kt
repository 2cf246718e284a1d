/*
 * Places an element 4 dp after the title's end and links both its top and bottom to the title.
 * With both links set, it is centred vertically on the title when their heights differ.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TitleStartConstraints(
    private val titleRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = titleRef.end,
            margin = 4.dp
        )
        scope.top.linkTo(
            anchor = titleRef.top
        )
        // Without this bottom link, the element would only be top-aligned with the title rather
        // than centred on it.
        scope.bottom.linkTo(
            anchor = titleRef.bottom
        )
    }
}
