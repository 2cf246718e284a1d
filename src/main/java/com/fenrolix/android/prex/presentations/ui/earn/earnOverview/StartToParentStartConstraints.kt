/*
 * Singleton constraint block that links only an element's start to its parent's start. It holds no
 * state, so the one instance serves every use.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.constraintlayout.compose.ConstrainScope

private object StartToParentStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = scope.parent.start
        )
    }
}
