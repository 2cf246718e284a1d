/*
 * Order kind labels for analytics; the market and trigger values carry an _order suffix.
 */
package com.fenrolix.analytics

object AnalyticsOrderType {
    const val MARKET = "market_order"
    const val TRIGGER_PRICE = "trigger_price_order"
    const val TRIGGER_TIME = "trigger_time_order"
    const val RECURRING_INVESTMENT = "recurring_investment"

    /**
     * Shorter labels without that suffix, with one TRIGGER value instead of separate time and
     * price ones.
     */
    object Legacy {
        const val MARKET = "market"
        const val TRIGGER = "trigger"
    }
}
