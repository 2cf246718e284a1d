/*
 * Captures a selected type, selection flag, click and long-click callbacks and an index, like
 * SharePerformanceWidgetsLambda1, but invoke forwards them to SharePerformanceSelectedTypeWidget
 * rather than SharePerformanceWidget.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType

class SharePerformanceWidgetsLambda15(
    val type: ShareTradePerformanceSelectedType,
    val selected: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceSelectedTypeWidget(this.type, this.selected, this.onClick, this.onLongClick, this.index, `$composer`, `$changed`)
    }
}
