/*
 * Describes one screen state of a recurring list: its currency, items and loading flags.
 */
package com.fenrolix.android.entities.recurring.list

import com.fenrolix.android.entities.currency.CurrencyVO

data class RecurringListPageVO(
    val currency: String,
    val items: List<RecurringItemVO>,
    val currencyVO: CurrencyVO,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * Builds a blank state for the given currency, with no items and neither flag set.
         */
        fun empty(currency: String) = RecurringListPageVO(
            currency = currency,
            items = emptyList(),
            currencyVO = CurrencyVO.empty(),
            isRefreshing = false,
            isLoading = false,
        )
    }
}
