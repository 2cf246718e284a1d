/*
 * Holds one currency's isolated-margin figures, with a blank placeholder that empty() builds.
 */
package com.fenrolix.android.entities.margin

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class MarginVO(
    val currencyName: String,
    val isolatedMarginAvailable: PrexNumber,
    val unrealizedPnl: PrexNumber,
    val quoteCurrencyReservedForIsolatedMargin: PrexNumber,
) {
    /**
     * Set once at construction from the name alone, so a blank name marks the placeholder even if
     * the numbers are non-zero.
     */
    val isEmpty = currencyName.isEmpty()

    companion object {

        fun empty() = MarginVO(
            currencyName = "",
            isolatedMarginAvailable = PrexNumber.ZERO,
            unrealizedPnl = PrexNumber.ZERO,
            quoteCurrencyReservedForIsolatedMargin = PrexNumber.ZERO,
        )
    }
}
