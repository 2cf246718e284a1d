/*
 * Holds three strings, a flag and an index, and invoke forwards them unchanged, in declaration
 * order, with the Composer and Int to SharePerformanceWidget.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer

class SharePerformanceWidgetsLambda9(
    val first: String,
    val second: String,
    val third: String,
    val flag: Boolean,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.first, this.second, this.third, this.flag, this.index, `$composer`, `$changed`)
    }
}
