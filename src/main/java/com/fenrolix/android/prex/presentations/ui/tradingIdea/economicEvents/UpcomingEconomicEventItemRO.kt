/*
 * Holds display data for one upcoming economic event and values derived from it. stateValue joins
 * index, title and timestamp into a key for UI state, and the index keeps items with the same
 * title and timestamp apart. The companion object supplies a blank instance, empty, and a filled
 * sample, preview, which is visible only inside the module.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

/**
 *
 * @param [index] for unique UI state
 */
data class UpcomingEconomicEventItemRO(
    val index: Int,
    val timestamp: String,
    val eventDateTime: String,
    val title: String,
    val description: String,
    val eventValue: EconomicEventValueItemRO,
    val defaultTradeSymbol: String,
) {
    /**
     * This is read from eventValue once, when the object is constructed, and is stored as its own
     * property.
     */
    val visibleEventValue = eventValue.visible

    // index를 사용할까?
    val stateValue = "${index}_${title}_${timestamp}"

    companion object {
        val empty = UpcomingEconomicEventItemRO(
            index = 0,
            timestamp = "",
            eventDateTime = "",
            title = "",
            description = "",
            eventValue = EconomicEventValueItemRO.empty,
            defaultTradeSymbol = ""
        )

        internal val preview = UpcomingEconomicEventItemRO(
            index = 0,
            timestamp = "1752073200000000000",
            eventDateTime = "Feb 13, 2025, 18:35:00 UTC+9",
            title = "Inauguration Day",
            description = "Inauguration Day can impact crypto investing by influencing regulations, market sentiment, and institutional adoption, often causing volatility as investors react to the new administration's economic policies. ",
            eventValue = EconomicEventValueItemRO.preview,
            defaultTradeSymbol = ""
        )
    }
}
