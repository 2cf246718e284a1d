/*
 * Constraint block that pins an element's end to the parent's end and its top to the title's top.
 * This places it at the far end edge, level with the title.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TitleParentEndConstraints(
    private val titleRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(
            anchor = constrainScope.parent.end
        )
        constrainScope.top.linkTo(
            anchor = titleRef.top
        )
    }
}
