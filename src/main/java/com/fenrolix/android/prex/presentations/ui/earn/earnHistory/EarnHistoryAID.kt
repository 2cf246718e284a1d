/*
 * Builds earn history identifier strings numbered from one, so index 0 gives
 * earn_history_month_slot1 and earn_history_month_slot1_value_1.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

object EarnHistoryAID {
    fun earnHistoryMonthSlot(index: Int) =
        "earn_history_month_slot${index + 1}"

    fun earnHistoryMonthSlotValue(index: Int) = "earn_history_month_slot${index + 1}_value_${index + 1}"
    const val earnCumValueNo1 = "earn_cum_value_no1"
}
