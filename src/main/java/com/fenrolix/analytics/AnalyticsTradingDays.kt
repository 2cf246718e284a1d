/*
 * A single compile-time Int constant, TRADING_DAYS, set to 15.
 */
package com.fenrolix.analytics

object AnalyticsTradingDays {
    const val TRADING_DAYS = 15
}
