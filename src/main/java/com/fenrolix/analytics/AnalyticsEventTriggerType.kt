/*
 * Labels telling whether a trigger order fires on time or on price.
 */
package com.fenrolix.analytics

object AnalyticsEventTriggerType {
    const val TIME = "time"
    const val PRICE = "price"
}
