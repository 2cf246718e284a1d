/*
 * Constraint block that stretches a composable across the full width of the parent and puts its
 * top edge directly under the close button reference given at construction.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CloseBelowConstraints(private val closeButtonRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(closeButtonRef.bottom)
    }
}
