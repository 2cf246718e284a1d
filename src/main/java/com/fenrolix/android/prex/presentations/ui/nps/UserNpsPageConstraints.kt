/*
 * Constrains an element to the parent's start, end and bottom edges, which places it along the
 * container's bottom.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.constraintlayout.compose.ConstrainScope

internal object UserNpsPageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
