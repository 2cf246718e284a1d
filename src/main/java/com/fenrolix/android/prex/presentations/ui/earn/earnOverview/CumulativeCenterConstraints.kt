/*
 * Constraint block that pins an element to the parent's end and centres it vertically on the
 * cumulative reference.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CumulativeCenterConstraints(
    private val cumulativeRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = cumulativeRef.top
        )
        scope.end.linkTo(
            anchor = scope.parent.end
        )
        scope.bottom.linkTo(
            anchor = cumulativeRef.bottom
        )
        // Centring between cumulativeRef's top and bottom keeps the element on the reference's
        // midline even when the two heights differ.
        scope.centerVerticallyTo(other = cumulativeRef)
    }
}
