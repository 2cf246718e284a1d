/*
 * Maps each bottom navigation page to a fixed tag string and holds the toast message tag; any page
 * without its own case gets "tab_unknown".
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.core.navigation.Page

object MainScreenAID {
    const val ToastMessage: String = "toast_message"

    fun tabBottomNavigation(page: Page): String {
        return when(page) {
            Page.MarketPage -> "tab_market"
            Page.InsightsPage -> "tab_insight"
            Page.EarnPage -> "tab_earn"
            Page.AssetsPage -> "tab_assets"
            Page.OrderPage -> "tab_fast_trade"
            else -> "tab_unknown"
        }
    }
}
