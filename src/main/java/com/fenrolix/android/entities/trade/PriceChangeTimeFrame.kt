/*
 * Time windows for price change, each mapped to a short label for two uses.
 */
package com.fenrolix.android.entities.trade

enum class PriceChangeTimeFrame {
    FiveMinutes,
    OneHour,
    OneDay,
    None;

    /**
     * None gives an empty string here but null for analytics.
     */
    fun toTaid(): String = when(this) {
        FiveMinutes -> "5m"
        OneHour -> "1h"
        OneDay -> "24h"
        None -> ""
    }

    fun toAnalyticsParam() = when(this) {
        FiveMinutes -> "5m"
        OneHour -> "1h"
        OneDay -> "24h"
        None -> null
    }

    companion object {
        /**
         * A List of the three real windows in declaration order.
         */
        val values = entries.toSet().filter { it != None }
    }
}
