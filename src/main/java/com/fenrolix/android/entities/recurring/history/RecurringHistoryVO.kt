/*
 * Holds one recurring's history: id, currency, amount, period and its item list, with a blank
 * placeholder available.
 */
package com.fenrolix.android.entities.recurring.history

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RecurringHistoryVO(
    val recurringId: String,
    val currency: String,
    val amount: PrexNumber,
    val period: RecurringPeriod,
    val items: List<RecurringHistoryItemVO>,
) {
    /**
     * A blank id marks the record as empty, as produced by empty(); other fields are not checked.
     */
    val isEmpty: Boolean
        get() = recurringId.isEmpty()

    companion object {
        fun empty() = RecurringHistoryVO(
            recurringId = "",
            currency = "",
            amount = PrexNumber.ZERO,
            period = RecurringPeriod.Unspecified,
            items = emptyList(),
        )
    }
}
