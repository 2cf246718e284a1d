/*
 * Holds the upcoming economic event items for the trading-idea feed, with a shared empty instance
 * for a section without events.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import androidx.compose.runtime.Stable
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.UpcomingEconomicEventItemRO

@Stable
data class EconomicEventsSectionRO(
    val items: List<UpcomingEconomicEventItemRO>
) {
    companion object {
        val empty = EconomicEventsSectionRO(emptyList())
    }
}
