/*
 * PnL chart modes, each carrying the lowercase string sent to analytics.
 */
package com.fenrolix.analytics

enum class AnalyticsPnlChartType(
    val analyticsValue: String
) {
    DAILY("daily"),
    CUMULATIVE("cumulative")
}
