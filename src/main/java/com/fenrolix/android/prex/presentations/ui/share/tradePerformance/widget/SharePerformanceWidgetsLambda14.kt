/*
 * Keeps two Long colour values, enabled and selected flags, two Boolean callbacks and an index,
 * and forwards all of them in order to SharePerformanceWidget when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer

class SharePerformanceWidgetsLambda14(
    val color: Long,
    val bgColor: Long,
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: Function1<Boolean, Unit>,
    val onSelect: Function1<Boolean, Unit>,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.color, this.bgColor, this.enabled, this.selected, this.onClick, this.onSelect, this.index, `$composer`, `$changed`)
    }
}
