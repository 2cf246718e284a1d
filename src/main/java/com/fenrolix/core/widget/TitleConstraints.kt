/*
 * Constraint block that aligns an element to the parent's end and puts its top 32.dp below
 * statusBarRef's top edge, not its bottom.
 */
package com.fenrolix.core.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraints(
    private val statusBarRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(statusBarRef.top, margin = 32.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
