/*
 * Page labels for analytics; TRADE has the same string as AnalyticsEventLocationType.TRADE_PAGE.
 */
package com.fenrolix.analytics

object AnalyticsPageType {
    const val DEPOSIT = "deposit_page"
    const val TRADE = "trade_page"
}
