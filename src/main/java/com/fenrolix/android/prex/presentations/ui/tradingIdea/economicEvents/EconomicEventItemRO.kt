/*
 * Holds one economic event's display data for a UI row. Its two Boolean flags are computed on each
 * read, from the nested value item and from isPast. The companion keeps a blank sentinel plus two
 * fixed internal instances built from it with copy. isEmpty and isNotEmpty test a whole instance
 * against that sentinel.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

data class EconomicEventItemRO(
    val index: Int,
    val timestamp: String,
    val eventDateTime: String,
    val title: String,
    val description: String,
    val isPast: Boolean,
    val eventValue: EconomicEventValueItemRO,
    val defaultTradeSymbol: String,
) {

    /**
     * Delegates to the nested value item, so the value block shows only when that item's visible
     * flag is true; with EconomicEventValueItemRO.empty it stays hidden.
     */
    val visibleEventValue: Boolean
        get() = eventValue.visible

    /**
     * The order button is offered only for events not yet past.
     */
    val visibleOrderButton: Boolean
        get() = !isPast

    companion object {
        /**
         * Sentinel with index 0, all strings blank and a hidden, empty value item.
         */
        val empty = EconomicEventItemRO(
            index = 0,
            timestamp = "",
            eventDateTime = "",
            title = "",
            description = "",
            isPast = false,
            eventValue = EconomicEventValueItemRO.empty,
            defaultTradeSymbol = "",
        )

        /**
         * Built by copy, so index 0 and a blank defaultTradeSymbol carry over from empty.
         */
        internal val upcoming = empty.copy(
            timestamp = "1752073200000000000",
            eventDateTime = "Feb 13, 2025, 18:35:00 UTC+9",
            title = "Inauguration Day",
            description = "Inauguration Day can impact crypto investing by influencing regulations, market sentiment, and institutional adoption, often causing volatility as investors react to the new administration's economic policies. ",
            isPast = false,
            eventValue = EconomicEventValueItemRO.none,
        )

        internal val past = empty.copy(
            timestamp = "1752073200000000000",
            eventDateTime = "Feb 13, 2025, 18:35:00 UTC+9",
            title = "Inauguration Day",
            description = "Inauguration Day can impact crypto investing by influencing regulations, market sentiment, and institutional adoption, often causing volatility as investors react to the new administration's economic policies. ",
            isPast = true,
            eventValue = EconomicEventValueItemRO.preview,
        )
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    fun isEmpty(): Boolean {
        // Uses data-class structural equality, so any differing field counts as not empty; for
        // example, empty.copy(index = 1) is not empty.
        return this == empty
    }
}
