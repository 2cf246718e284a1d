/*
 * Labels for the order screen section that an analytics event came from.
 */
package com.fenrolix.analytics

object AnalyticsEventOrderSectionType {
    const val CATEGORY_SECTION = "category_section"
    const val ORDERBOOK_SECTION = "orderbook_section"
}
