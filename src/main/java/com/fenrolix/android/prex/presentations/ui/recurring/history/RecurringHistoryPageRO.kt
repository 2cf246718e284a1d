/*
 * Holds the display state of a recurring-payment history page and builds it from a
 * RecurringHistoryPageVO through its companion factory. createRO turns loaded data into a
 * description and item rows, placeholderRO yields an empty, unloaded state, and
 * isNeedToShowPlaceHolder reports when the value object lacks currency or history data.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import com.fenrolix.android.entities.recurring.history.RecurringHistoryPageVO
import com.fenrolix.android.prex.presentations.ui.recurring.toRecurringDescription
import com.fenrolix.core.base.BasePlaceHolderRO

/**
 * isLoaded is true only in instances built by createRO; placeholderRO sets it false together with
 * showPlaceHolder true.
 */
data class RecurringHistoryPageRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val isLoaded: Boolean,
    val currency: String,
    val currencyEnglishName: String,
    val recurringDescription: String,
    val items: List<HistoryItemRO>,
) : BasePlaceHolderRO {
    companion object Factory : BasePlaceHolderRO.Factory<RecurringHistoryPageVO, RecurringHistoryPageRO>() {
        /**
         * Every history item is converted with the page-level currency and English name, so all
         * rows share one currency; the description combines period with amount.
         */
        override fun RecurringHistoryPageVO.createRO(): RecurringHistoryPageRO {
            return RecurringHistoryPageRO(
                showPlaceHolder = false,
                isRefreshing = isRefreshing,
                currency = currency,
                currencyEnglishName = currencyEnglishName,
                recurringDescription = period.toRecurringDescription(amount),
                items = items.map { it.toItemRO(currency, currencyEnglishName) },
                isLoaded = true
            )
        }

        /**
         * Blank strings and an empty list let the placeholder render without any loaded data.
         */
        override fun RecurringHistoryPageVO.placeholderRO(): RecurringHistoryPageRO {
            return RecurringHistoryPageRO(
                showPlaceHolder = true,
                isRefreshing = false,
                currency = "",
                currencyEnglishName = "",
                recurringDescription = "",
                items = emptyList(),
                isLoaded = false
            )
        }

        /**
         * Either check alone is enough: an empty currency value with non-empty history still
         * returns true.
         */
        override fun RecurringHistoryPageVO.isNeedToShowPlaceHolder(): Boolean {
            return currencyVO.isEmpty() || historyVO.isEmpty
        }

    }
}
