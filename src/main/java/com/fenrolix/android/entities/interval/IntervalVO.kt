/*
 * Holds one price bar: open, high, low, close, turnover and volume as PrexNumber values, with its
 * begin and server timestamps kept as strings and an isFinal flag.
 */
package com.fenrolix.android.entities.interval

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class IntervalVO(
    val beginTs: String,
    val serverTs: String,
    val priceOpen: PrexNumber,
    val priceHigh: PrexNumber,
    val priceLow: PrexNumber,
    val priceClose: PrexNumber,
    val priceTurnover: PrexNumber,
    val volume: PrexNumber,
    val isFinal: Boolean
) {
    companion object {
        /**
         * Builds a bar with every number at zero, blank timestamps and isFinal false.
         */
        fun empty() = IntervalVO(
            beginTs = "",
            serverTs = "",
            priceOpen = PrexNumber.ZERO,
            priceHigh = PrexNumber.ZERO,
            priceLow = PrexNumber.ZERO,
            priceClose = PrexNumber.ZERO,
            priceTurnover = PrexNumber.ZERO,
            volume = PrexNumber.ZERO,
            isFinal = false
        )
    }
}
