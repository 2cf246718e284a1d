/*
 * Carries only an index, and invoke calls SharePerformanceWidget with it followed by the given
 * Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer

class SharePerformanceWidgetsLambda8(
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.index, `$composer`, `$changed`)
    }
}
