/*
 * Names the two economic event tabs; tabList fixes their order as Upcoming, then Past.
 */
package com.fenrolix.android.entities.tradingIdea.economicEvents

enum class EconomicEventType {
    Upcoming,
    Past,
    ;

    companion object {
        val tabList = listOf(
            Upcoming,
            Past
        )
    }
}
