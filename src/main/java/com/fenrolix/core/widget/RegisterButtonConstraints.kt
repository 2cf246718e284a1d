/*
 * Constraint block that centres an element horizontally between the parent's edges and places its
 * bottom 24.dp above the top of registerButtonRef.
 */
package com.fenrolix.core.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RegisterButtonConstraints(
    private val registerButtonRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(registerButtonRef.top, margin = 24.dp)
    }
}
