/*
 * Holds the state of the alert setting form: the typed input, the chosen alert type, price type
 * and direction, and the swap and instrument data. Two values are derived once when an instance is
 * built, so each `copy` recomputes them.
 */
package com.fenrolix.order.entities

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO

data class PriceAlertSettingPageVO (
    val input: String,
    val alertType: AlertTypeVO?,
    val priceType: AlertPriceTypeVO?,
    val direction: AlertPriceDirectionTypeVO?,
    val pSwapVO: PSwapVO,
    val instrumentVO: InstrumentVO) {

    /**
     * True only when the input is not empty and all three choices are set. A null in any one of
     * them keeps the form unconfirmable.
     */
    val confirmable = input.isNotEmpty() && alertType != null && priceType != null && direction != null


    /**
     * Picks the allowed number of input decimals from the alert type. SimplePrice uses the
     * instrument's price precision, PercentInterval uses 2, and null or Channel use 0.
     */
    val maxInputDigit: Int = when (alertType) {
        null -> { 0 }
        AlertTypeVO.SimplePrice -> {instrumentVO.pricePrecision}
        AlertTypeVO.PercentInterval -> { 2 }

        else -> { 0 }
    }

    companion object {
        /**
         * A single shared initial form with MidPrice preselected but no alert type or direction.
         * As a result, `confirmable` is false and `maxInputDigit` is 0.
         */
        val empty = PriceAlertSettingPageVO(
            input = "",
            alertType = null,
            priceType = AlertPriceTypeVO.MidPrice,
            direction = null,
            pSwapVO = PSwapVO.empty(),
            instrumentVO = InstrumentVO.empty()
        )
    }
}
