/*
 * Holds the test tag strings that BannerItem attaches through taid to its nickname, pnl and side
 * label texts.
 */
package com.fenrolix.trade.presentation.component.fomo

data object Accessibility{
    const val RecentTopGainersTicker : String = "recent_top_gainers_ticker"
    const val RecentTopGainersFluctuation : String = "recent_top_gainers_fluctuation"
    const val RecentTopGainersPurchaseType : String = "recent_top_gainers_purchase_type"
}
