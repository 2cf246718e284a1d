/*
 * Screen state for one recurring's history, pairing currency details with the history record and a
 * refreshing flag.
 */
package com.fenrolix.android.entities.recurring.history

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RecurringHistoryPageVO(
    val currency: String,
    val recurringId: String,
    val currencyVO: CurrencyVO,
    val historyVO: RecurringHistoryVO,
    val isRefreshing: Boolean,
) {
    /**
     * Derived in the body from constructor values, so copy() with a new historyVO recomputes them;
     * they are excluded from equals.
     */
    val currencyEnglishName: String = currencyVO.englishName
    val period: RecurringPeriod = historyVO.period
    val amount: PrexNumber = historyVO.amount
    val items: List<RecurringHistoryItemVO> = historyVO.items

    companion object {
        /**
         * Keeps the given ids; currency and history start blank.
         */
        fun empty(currency: String, recurringId: String) = RecurringHistoryPageVO(
            currency = currency,
            recurringId = recurringId,
            currencyVO = CurrencyVO.empty(),
            historyVO = RecurringHistoryVO.empty(),
            isRefreshing = false,
        )
    }
}
