/*
 * Stateless singleton constraint block that aligns an element's start with the parent's start and
 * leaves every other edge unconstrained.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.constraintlayout.compose.ConstrainScope

private object CumulativeStartToParentStart : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = scope.parent.start,
        )
    }
}
