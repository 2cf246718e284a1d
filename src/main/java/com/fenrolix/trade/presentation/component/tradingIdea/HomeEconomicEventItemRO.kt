/*
 * Describes one economic event row as immutable display data: preformatted date strings, title,
 * description, a default trade symbol and a nested value block whose visibility is copied onto the
 * event.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

data class HomeEconomicEventItemRO(
    val index: Int,
    val timestamp: String,
    val eventDateTime: String,
    val title: String,
    val description: String,
    val eventValue: HomeEconomicEventValueItemRO,
    val defaultTradeSymbol: String,
    val visible: Boolean
) {
    /**
     * Set once when the object is built, from eventValue; as a body property it is left out of
     * equals, hashCode, toString and the copy parameters.
     */
    val visibleEventValue: Boolean = eventValue.visible
    companion object {
        /**
         * Blank event paired with the hidden value block, so visible and visibleEventValue are
         * both false.
         */
        val empty = HomeEconomicEventItemRO(0, "", "", "", "", HomeEconomicEventValueItemRO.empty, "", false)
        internal val preview = HomeEconomicEventItemRO(
            index = 0,
            timestamp = "1752073200000000000",
            eventDateTime = "Feb 13, 2025, 18:35:00 UTC+9",
            title = "Inauguration Day",
            description = "Inauguration Day can impact crypto investing by influencing regulations, market sentiment, and institutional adoption, often causing volatility as investors react to the new administration's economic policies. ",
            eventValue = HomeEconomicEventValueItemRO.preview,
            defaultTradeSymbol = "",
            visible = true
        )
    }
}
