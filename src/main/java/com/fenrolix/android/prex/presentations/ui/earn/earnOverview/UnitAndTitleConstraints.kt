/*
 * Places an element 4 dp before the unit's start, with its top on the title's top and its bottom 2
 * dp above the title's bottom.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class UnitAndTitleConstraints(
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

        // With both vertical links set, the element is centred within the title's span minus the 2
        // dp margin. A short element therefore sits about 1 dp higher than if it were exactly
        // centred on the title.
        scope.bottom.linkTo(
            anchor = titleRef.bottom,
            margin = 2.dp
        )
    }
}
