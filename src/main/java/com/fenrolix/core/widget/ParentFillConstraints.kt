/*
 * Stateless constraint block that spans an element across the parent's width and pins it to the
 * parent's bottom.
 */
package com.fenrolix.core.widget

import androidx.constraintlayout.compose.ConstrainScope

object ParentFillConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
