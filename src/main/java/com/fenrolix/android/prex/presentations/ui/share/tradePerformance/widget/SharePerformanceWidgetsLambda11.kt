/*
 * Holds only a Boolean change callback and an index, and invoke forwards both plus the Composer
 * and Int to SharePerformanceWidget.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer

class SharePerformanceWidgetsLambda11(
    val onValueChange: Function1<Boolean, Unit>,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.onValueChange, this.index, `$composer`, `$changed`)
    }
}
