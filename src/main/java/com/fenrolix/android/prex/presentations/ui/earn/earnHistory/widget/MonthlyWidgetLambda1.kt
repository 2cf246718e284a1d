/*
 * Holds a modifier, month list, enabled flag, user action and changed value, and passes them with
 * each call's composer and flags to monthlyWidgetLambda1.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction

class MonthlyWidgetLambda1(
    val modifier: Modifier,
    val months: List<String>,
    val enabled: Boolean,
    val action: EarnHistoryUserAction,
    val changed: Int
): Function2<Composer, Int, Unit> {
    /**
     * The captured values are fixed at construction, so only composer and flags differ from call
     * to call.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) { monthlyWidgetLambda1(modifier, months, enabled, action, changed, composer, flags) }
}
