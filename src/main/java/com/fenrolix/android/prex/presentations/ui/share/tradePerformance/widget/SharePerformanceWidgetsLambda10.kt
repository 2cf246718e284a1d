/*
 * Stores a title, subtitle, enabled flag, Boolean change callback and index, and on invoke passes
 * them unchanged with the given Composer and Int to SharePerformanceWidget.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composer

class SharePerformanceWidgetsLambda10(
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val onValueChange: Function1<Boolean, Unit>,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        SharePerformanceWidget(this.title, this.subtitle, this.enabled, this.onValueChange, this.index, `$composer`, `$changed`)
    }
}
