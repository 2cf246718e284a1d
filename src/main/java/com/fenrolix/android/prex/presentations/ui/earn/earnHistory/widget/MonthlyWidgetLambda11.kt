/*
 * Bundles a title, month list, selected month, user action and changed value so that a (Composer,
 * Int) call can forward them, with its composer and flags, to monthlyWidgetLambda11.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction

class MonthlyWidgetLambda11(
    val title: String,
    val months: List<String>,
    val selectedMonth: String,
    val action: EarnHistoryUserAction,
    val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) { monthlyWidgetLambda11(title, months, selectedMonth, action, changed, composer, flags) }
}
