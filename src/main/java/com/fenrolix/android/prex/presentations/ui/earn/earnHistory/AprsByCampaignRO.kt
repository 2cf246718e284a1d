/*
 * Pairs a display title with its APR text, both already formatted strings.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import androidx.compose.runtime.Stable

@Stable
data class AprsByCampaignRO(
    val title: String,
    val apr : String
)
