/*
 * Stores a modifier, text, TextValue, flag and two Ints, index then count, and invoke forwards all
 * six with the Composer and Int to SharePerformanceWidget.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SharePerformanceWidgetsLambda7(
    val modifier: Modifier,
    val text: String,
    val value: TextValue,
    val flag: Boolean,
    val index: Int,
    val count: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.modifier, this.text, this.value, this.flag, this.index, this.count, `$composer`, `$changed`)
    }
}
