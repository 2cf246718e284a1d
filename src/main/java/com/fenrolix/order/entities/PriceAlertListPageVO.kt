/*
 * Holds the state of a price-alert list page for one symbol: a refreshing flag, the alerts and the
 * instrument they belong to.
 */
package com.fenrolix.order.entities

import com.fenrolix.android.entities.instrument.InstrumentVO

data class PriceAlertListPageVO (
    val isRefreshing: Boolean,
    val symbol: String,
    val alerts: List<PriceAlertVO>,
    val instrumentVO: InstrumentVO ) {

    companion object {
        /**
         * Builds the starting state for a symbol: not refreshing, no alerts and a placeholder
         * instrument from `InstrumentVO.empty()`.
         */
        fun empty(symbol: String): PriceAlertListPageVO = PriceAlertListPageVO(
            isRefreshing = false,
            symbol = symbol,
            alerts = emptyList(),
            instrumentVO = InstrumentVO.empty()
        )
    }
}
