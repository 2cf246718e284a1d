/*
 * Holds an economic event's actual, forecast and previous figures as ready-made strings, together
 * with a classification of the actual figure and a visible flag that the event item reads.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventActualType

data class HomeEconomicEventValueItemRO(
    val visible: Boolean,
    val actual: String,
    val actualType: EconomicEventActualType,
    val forecast: String,
    val previous: String
) {
    companion object {
        /**
         * Hidden placeholder with blank figures and Neutral type.
         */
        val empty = HomeEconomicEventValueItemRO(
            false, "", EconomicEventActualType.Neutral, "", ""
        )
        /**
         * Visible but with a blank actual and Neutral type, so only forecast and previous carry
         * figures; it is internal to the module.
         */
        internal val none = HomeEconomicEventValueItemRO(
            true, "", EconomicEventActualType.Neutral, "0.3%", "0.1%"
        )
        internal val preview = HomeEconomicEventValueItemRO(
            visible = true,
            actual = "0.5%",
            actualType = EconomicEventActualType.Positive,
            forecast = "0.3%",
            previous = "0.1%"
        )
    }
}
