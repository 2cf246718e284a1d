/*
 * Holds the web addresses and loading state of a chart, and derives timing from optional UI
 * loading start and finish instants. Both the empty value and create start in the loading state
 * with no instants. Callers then set the instants through copy, so uiLoadingTime becomes non-zero
 * only after both have been supplied.
 */
package com.fenrolix.chart.entities

import kotlin.time.Duration
import kotlinx.datetime.Instant

data class Chart(
    val webUrl: String,
    val fullChartWebUrl: String,
    val enableMetadataPanel: Boolean,
    val isChartLoading: Boolean,
    private val uiLoadingStartTime: Instant?,
    private val uiLoadingFinishTime: Instant?,
    val showChartLoadingTime: Boolean,
) {
    companion object {
        val empty: Chart = Chart(
            webUrl = "",
            fullChartWebUrl = "",
            enableMetadataPanel = false,
            isChartLoading = true,
            uiLoadingStartTime = null,
            uiLoadingFinishTime = null,
            showChartLoadingTime = false,
        )

        /**
         * Starts in the loading state with no timing recorded, so uiLoadingTime reads zero and
         * dataLoadingTime returns null until instants are copied in.
         */
        fun create(webUrl: String, fullChartWebUrl: String, enableMetadataPanel: Boolean): Chart {
            return Chart(
                webUrl = webUrl,
                fullChartWebUrl = fullChartWebUrl,
                enableMetadataPanel = enableMetadataPanel,
                isChartLoading = true,
                uiLoadingStartTime = null,
                uiLoadingFinishTime = null,
                showChartLoadingTime = false,
            )
        }
    }

    // Zero until both the start and the finish of the UI loading are known
    val uiLoadingTime: Duration =
        uiLoadingStartTime?.let { start ->
            uiLoadingFinishTime?.let { end ->
                (end - start).absoluteValue
            }
        } ?: Duration.ZERO

    /**
     * Measures from the UI loading start to the given instant, or returns null when no start is
     * set. absoluteValue keeps the result non-negative: a start of 10s and an instant of 7s give
     * 3s.
     */
    fun dataLoadingTime(instant: Instant): Duration? = uiLoadingStartTime?.let { start -> (instant - start).absoluteValue }
}
