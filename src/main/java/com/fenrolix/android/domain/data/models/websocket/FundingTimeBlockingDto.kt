/*
 * Holds three nullable funding-time blocking variants, None, Likely and Scheduled, each with its
 * own DTO.
 */
package com.fenrolix.android.domain.data.models.websocket

data class FundingTimeBlockingDto(
    val None: FundingTimeBlockingNoneDto?,
    val Likely: FundingTimeBlockingLikelyDto?,
    val Scheduled: FundingTimeBlockingScheduledDto?,
)
