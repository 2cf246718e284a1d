/*
 * Describes a new recurring order next to the existing items, and detects when its period matches
 * one of them.
 */
package com.fenrolix.android.entities.recurring.add

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddRecurringPreviewVO(
    val items: List<RecurringItemVO>,
    val currencyVO: CurrencyVO,
    val amount: PrexNumber = PrexNumber.ZERO,
    val period: RecurringPeriod = RecurringPeriod.Unspecified,
) {
    companion object {
        fun empty() = AddRecurringPreviewVO(
            emptyList(),
            CurrencyVO.empty()
        )
    }

    // True when an existing recurring item already uses the same period
    val isMerge = items.any { it.period == period }
}
