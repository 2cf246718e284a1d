/*
 * Labels that separate spot trades from perpetual trades in analytics.
 */
package com.fenrolix.analytics

object AnalyticsTradeType {
    const val SPOT = "spot"
    const val PERPETUAL = "perpetual"
}
