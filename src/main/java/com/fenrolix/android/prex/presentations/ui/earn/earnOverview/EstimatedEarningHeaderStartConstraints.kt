/*
 * Anchors a header element to the parent's start and top and ties its bottom to the value
 * element's bottom, so it sits vertically between those two edges.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EstimatedEarningHeaderStartConstraints(
    private val valueRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(valueRef.bottom)
        }
    }
}
