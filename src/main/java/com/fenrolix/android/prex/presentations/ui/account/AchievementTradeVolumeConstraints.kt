/*
 * Places an element from 4dp past the end of tradeVolumeRef, given at construction, to the
 * parent's end, so it sits on the end side of that reference.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AchievementTradeVolumeConstraints(
    private val tradeVolumeRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        scope.run {
            start.linkTo(
                anchor = tradeVolumeRef.end,
                margin = 4.dp
            )
            end.linkTo(anchor = parent.end)
            // Stretches the width across that span instead of wrapping content and centring
            // between the two anchors.
            width = Dimension.fillToConstraints
        }
    }
}
