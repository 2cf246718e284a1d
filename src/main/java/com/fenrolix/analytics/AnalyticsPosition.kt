/*
 * Labels for position direction, long or short, in analytics events.
 */
package com.fenrolix.analytics

object AnalyticsPosition {
    const val LONG = "long"
    const val SHORT = "short"
}
