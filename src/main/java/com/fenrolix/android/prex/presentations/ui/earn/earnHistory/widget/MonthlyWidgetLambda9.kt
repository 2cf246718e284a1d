/*
 * Gathers everything monthlyWidgetLambda9 needs for one month: the MonthlyHistoryRO, its
 * DailyHistoryRO items, the selected month, the enabled flag, both BottomSheet values and the user
 * action. Invoking it forwards all of them with changed, composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.DailyHistoryRO
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.MonthlyHistoryRO
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet

class MonthlyWidgetLambda9(
    val history: MonthlyHistoryRO,
    val items: List<DailyHistoryRO>,
    val selectedMonth: String,
    val enabled: Boolean,
    val vipSheet: BottomSheet,
    val tradeSheet: BottomSheet,
    val action: EarnHistoryUserAction,
    val changed: Int
): Function2<Composer, Int, Unit> {
    /**
     * Named arguments keep vipSheet and tradeSheet from being swapped, since both have type
     * BottomSheet.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) { monthlyWidgetLambda9(
        history = history,
        items = items,
        selectedMonth = selectedMonth,
        enabled = enabled,
        vipSheet = vipSheet,
        tradeSheet = tradeSheet,
        action = action,
        changed = changed,
        composer = composer,
        flags = flags
    ) }
}
