/*
 * Constraint block that pins a composable to the parent's start, end and top edges; the bottom is
 * left free, so its height follows its content.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
