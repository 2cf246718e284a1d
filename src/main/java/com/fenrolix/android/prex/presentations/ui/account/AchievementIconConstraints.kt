/*
 * Stateless singleton that centres an element in its parent on both axes and fixes it to a 24dp
 * square, so one instance can be reused across constrain calls.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AchievementIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            width = Dimension.value(24.dp)
            height = Dimension.value(24.dp)
        }
    }
}
