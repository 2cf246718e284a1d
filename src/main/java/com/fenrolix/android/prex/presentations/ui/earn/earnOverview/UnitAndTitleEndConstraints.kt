/*
 * Applies the same links and margins as UnitAndTitleConstraints: end 4 dp before the unit's start,
 * top on the title's top, bottom 2 dp above the title's bottom.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class UnitAndTitleEndConstraints(
    private val unitRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            anchor = unitRef.start,
            margin = 4.dp
        )
        scope.top.linkTo(
            anchor = titleRef.top
        )

        // If the element is taller than the title's span minus 2 dp, the two vertical links keep
        // it centred on that span. It then overflows equally above and below.
        scope.bottom.linkTo(
            anchor = titleRef.bottom,
            margin = 2.dp
        )
    }
}
