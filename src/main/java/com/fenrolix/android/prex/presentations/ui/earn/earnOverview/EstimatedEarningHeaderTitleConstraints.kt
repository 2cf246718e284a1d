/*
 * Places the element between the title and the unit, 30 dp after the title's end and 4 dp before
 * the unit's start, and centers it vertically in the parent.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class EstimatedEarningHeaderTitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val unitRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(titleRef.end, margin = 30.dp)
            end.linkTo(unitRef.start, margin = 4.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The width fills the space left between the two anchors after margins, instead of
            // wrapping the content.
            width = Dimension.fillToConstraints
        }
    }
}
