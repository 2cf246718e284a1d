package com.fenrolix.trade.presentation.categoryDetail

/**
 * Tag strings for the symbols and market cap values; renaming one changes the tag.
 */
internal object Accessibility {
    /* Symbols Information */
    val SymbolsGainersValue: String = "symbols_gainers_value"
    val SymbolsLosersValue: String = "symbols_losers_value"

    /* Market Cap Information */
    val MarketCapValueNo1: String = "market_cap_value_no1"
    val MarketCapValueNo2: String = "market_cap_value_no2"
}
