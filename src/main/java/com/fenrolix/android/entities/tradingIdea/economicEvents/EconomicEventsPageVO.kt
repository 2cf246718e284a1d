/*
 * Wraps the economic events with the page's refresh and loading flags.
 */
package com.fenrolix.android.entities.tradingIdea.economicEvents

data class EconomicEventsPageVO(
    val economicEvents: EconomicEventsVO,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
) {

    companion object {
        /**
         * Initial state: empty lists on the Upcoming tab, with loading already true.
         */
        val empty = EconomicEventsPageVO(
            economicEvents = EconomicEventsVO.empty,
            isRefreshing = false,
            isLoading = true
        )
    }

}
