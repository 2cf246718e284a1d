/*
 * Holds one day's formatted APR and earnings totals, per-campaign breakdown lists and display
 * flags for the earn history.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import androidx.compose.runtime.Stable

@Stable
data class DailyHistoryRO(
    val day: String,
    val cumulativeAprs: String,
    val showUpToApr: Boolean,
    val aprs: List<AprsByCampaignRO>,
    val cumulativeEarnings: String,
    val isZero : Boolean,
    val earnings: List<EarnsByCampaignRO>
)
