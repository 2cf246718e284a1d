/*
 * Wraps one DailyHistoryRO, an enabled flag and a click callback. Invoking it passes these, the
 * changed value, composer and flags on to monthlyWidgetLambda8.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.DailyHistoryRO

class MonthlyWidgetLambda8(
    val history: DailyHistoryRO,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // onClick is handed over without being called here; whether it fires depends on
        // monthlyWidgetLambda8.
        monthlyWidgetLambda8(history, enabled, onClick, changed, composer, flags)
    }
}
