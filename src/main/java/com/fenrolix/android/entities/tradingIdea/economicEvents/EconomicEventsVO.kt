/*
 * Keeps the upcoming and past event lists separately, alongside the currently selected tab type.
 */
package com.fenrolix.android.entities.tradingIdea.economicEvents

data class EconomicEventsVO(
    val currentType: EconomicEventType = EconomicEventType.Upcoming,
    val upcomingItems: List<EconomicEventItemVO>,
    val pastItems: List<EconomicEventItemVO>,
) {

    companion object {
        val empty = EconomicEventsVO(
            currentType = EconomicEventType.Upcoming,
            upcomingItems = emptyList(),
            pastItems = emptyList()
        )
    }

}
