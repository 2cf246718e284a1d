/*
 * Binds an IntervalType, a selection flag, click and long-click callbacks and an index, and invoke
 * replays SharePerformanceWidget with them followed by the supplied Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType

class SharePerformanceWidgetsLambda4(
    val intervalType: IntervalType,
    val selected: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.intervalType, this.selected, this.onClick, this.onLongClick, this.index, `$composer`, `$changed`)
    }
}
