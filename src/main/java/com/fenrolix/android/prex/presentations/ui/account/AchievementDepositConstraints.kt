/*
 * Constrains an element to span from the parent's start to 4dp before the start of depositRef,
 * which is supplied at construction, placing the element on its start side.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AchievementDepositConstraints(
    private val depositRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        scope.run {
            start.linkTo(anchor = parent.start)
            end.linkTo(
                anchor = depositRef.start,
                margin = 4.dp
            )
            // Fills the span between both anchors; otherwise the element would wrap its content
            // and be centred between them.
            width = Dimension.fillToConstraints
        }
    }
}
