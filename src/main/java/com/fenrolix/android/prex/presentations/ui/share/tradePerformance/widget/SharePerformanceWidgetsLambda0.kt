/*
 * Captures a modifier, text and index so that SharePerformanceWidget can be called again later
 * given only a Composer and an Int.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SharePerformanceWidgetsLambda0(
    val modifier: Modifier,
    val text: String,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.modifier, this.text, this.index, `$composer`, `$changed`)
    }
}
