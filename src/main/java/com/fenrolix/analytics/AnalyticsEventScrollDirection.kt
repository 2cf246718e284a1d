/*
 * A single vertical label, the same string as AnalyticsScrollDirection.VERTICAL.
 */
package com.fenrolix.analytics

object AnalyticsEventScrollDirection {
    const val VERTICAL = "vertical"
}
