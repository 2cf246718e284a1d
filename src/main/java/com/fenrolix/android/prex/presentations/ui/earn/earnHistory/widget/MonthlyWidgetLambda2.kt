/*
 * Stores only the enabled flag and changed value, and hands both, plus the call's composer and
 * flags, to monthlyWidgetLambda2.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer

class MonthlyWidgetLambda2(
    val enabled: Boolean,
    val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        monthlyWidgetLambda2(enabled, changed, composer, flags)
    }
}
