/*
 * Constraint block that aligns an element to the parent's start and sits it 12.dp above
 * subTitleRef's top, leaving its end unconstrained.
 */
package com.fenrolix.core.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SubTitleConstraints(
    private val subTitleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(subTitleRef.top, margin = 12.dp)
    }
}
