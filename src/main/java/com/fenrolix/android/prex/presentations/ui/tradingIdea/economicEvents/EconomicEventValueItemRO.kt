/*
 * Holds the actual, forecast and previous figures of an event as ready-made strings. visible gates
 * whether they are shown, and actualType classifies the actual figure. The companion has a hidden
 * blank default and two visible fixed instances derived from it by copy.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventActualType

data class EconomicEventValueItemRO(
    val visible: Boolean,
    val actual: String,
    val actualType: EconomicEventActualType,
    val forecast: String,
    val previous: String,
) {

    companion object {
        val empty = EconomicEventValueItemRO(
            visible = false,
            actual = "",
            actualType = EconomicEventActualType.Neutral,
            forecast = "",
            previous = "",
        )

        /**
         * Only forecast and previous are filled; actual stays blank and actualType stays Neutral,
         * as inherited from empty.
         */
        internal val none = empty.copy(
            visible = true,
            forecast = "0.3%",
            previous = "0.1%",
        )

        /**
         * Fills all three figures and marks the actual one Positive.
         */
        internal val preview = empty.copy(
            visible = true,
            actual = "0.5%",
            actualType = EconomicEventActualType.Positive,
            forecast = "0.3%",
            previous = "0.1%",
        )
    }
}
