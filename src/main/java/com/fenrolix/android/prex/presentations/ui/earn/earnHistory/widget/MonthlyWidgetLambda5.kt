/*
 * Carries a list of string, string and BottomSheet triples, two separate BottomSheet values and
 * the user action. It forwards them with the changed value, composer and flags to
 * monthlyWidgetLambda5 whenever it is invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet

class MonthlyWidgetLambda5(
    val items: List<Triple<String, String, BottomSheet>>,
    val vipSheet: BottomSheet,
    val tradeSheet: BottomSheet,
    val action: EarnHistoryUserAction,
    val changed: Int
): Function2<Composer, Int, Unit> {
    /**
     * Nothing is computed here; every argument passes straight through.
     */
    override fun invoke(
        composer: Composer,
        flags: Int
    ) { monthlyWidgetLambda5(items, vipSheet, tradeSheet, action, changed, composer, flags) }
}
