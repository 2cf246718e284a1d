/*
 * Packages a selected type, selection flag, click and long-click callbacks and an index into a
 * (Composer, Int) function that replays one SharePerformanceWidget call.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType

class SharePerformanceWidgetsLambda1(
    val type: ShareTradePerformanceSelectedType,
    val selected: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Arguments pass in constructor order, and the composer and Int go last.
     */
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.type, this.selected, this.onClick, this.onLongClick, this.index, `$composer`, `$changed`)
    }
}
