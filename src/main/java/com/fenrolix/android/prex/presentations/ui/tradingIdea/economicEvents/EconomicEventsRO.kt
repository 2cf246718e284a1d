/*
 * Holds the selected event type alongside separate upcoming and past item lists and a flag for
 * whether data has loaded.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType

data class EconomicEventsRO(
    val currentType: EconomicEventType,
    val upcomingItems: List<EconomicEventItemRO>,
    val pastItems: List<EconomicEventItemRO>,
    val isLoaded: Boolean
) {
    companion object {
        /**
         * Default state before any data: Upcoming type, no items in either list, not loaded.
         */
        val empty = EconomicEventsRO(
            currentType = EconomicEventType.Upcoming,
            upcomingItems = emptyList(),
            pastItems = emptyList(),
            isLoaded = false
        )
    }
}
