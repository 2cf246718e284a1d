/*
 * String constants for the category detail screen, grouped into symbol gainer/loser values and two
 * market cap values.
 */
package com.fenrolix.trade.presentation.categoryDetail

internal object Accessibility {
    /* Symbols Information */
    val symbolsGainersValue: String = "symbols_gainers_value"
    val symbolsLosersValue: String = "symbols_losers_value"

    /* Market Cap Information */
    val marketCapValueNo1: String = "market_cap_value_no1"
    val marketCapValueNo2: String = "market_cap_value_no2"
}
