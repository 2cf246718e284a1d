/*
 * Constraint block for a ConstraintLayout child: its end sits 4 dp before the chevron's start and
 * its top aligns with the title's top.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ChevronAndTitleConstraints(
    private val cumulativeChevronRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Only the end is linked horizontally, so the element hangs off the chevron and its start edge
     * stays free.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            anchor = cumulativeChevronRef.start,
            margin = 4.dp
        )
        scope.top.linkTo(
            anchor = titleRef.top
        )
    }
}
