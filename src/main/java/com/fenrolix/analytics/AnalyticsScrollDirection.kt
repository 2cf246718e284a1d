/*
 * Scroll direction labels for analytics, covering vertical and horizontal.
 */
package com.fenrolix.analytics

object AnalyticsScrollDirection {
    const val VERTICAL = "vertical"
    const val HORIZONTAL = "horizontal"
}
