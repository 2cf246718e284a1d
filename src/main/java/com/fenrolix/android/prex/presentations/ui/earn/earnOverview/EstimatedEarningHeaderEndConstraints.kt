/*
 * Pins a header element to the parent's end edge and ties its bottom to the referenced value
 * element, so the two bottom edges line up.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EstimatedEarningHeaderEndConstraints(
    private val valueRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(valueRef.bottom)
        }
    }
}
