/*
 * Captures a title, a value string, a PnlStatus, a highlight flag, a selected type and an index,
 * then on invoke passes them in that order, plus the Composer and Int, to SharePerformanceWidget.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.core.ext.PnlStatus

class SharePerformanceWidgetsLambda6(
    val title: String,
    val value: String,
    val status: PnlStatus,
    val highlighted: Boolean,
    val type: ShareTradePerformanceSelectedType,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.title, this.value, this.status, this.highlighted, this.type, this.index, `$composer`, `$changed`)
    }
}
