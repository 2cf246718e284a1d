/*
 * Labels for the kind of history list being viewed, from deposits, withdrawals and funding through
 * to airdrops, used in analytics events.
 */
package com.fenrolix.analytics

object AnalyticsHistoryType {
    const val DEPOSIT = "deposit"
    const val WITHDRAWAL = "withdrawal"
    const val FUNDING = "funding"
    const val PNL = "pnl"
    const val POSITION = "position"
    const val LAUNCHPOOL = "launchpool"
    const val CONVERSION = "conversion"
    const val TRADE = "trade"
    const val AIRDROP = "airdrop"
}
