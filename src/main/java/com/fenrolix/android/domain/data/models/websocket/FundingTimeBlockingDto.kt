package com.fenrolix.android.domain.data.models.websocket

/**
 * All three variants are nullable, and none is required to be present.
 */
internal data class FundingTimeBlockingDto(
    val None: FundingTimeBlockingNoneDto?,
    val Likely: FundingTimeBlockingLikelyDto?,
    val Scheduled: FundingTimeBlockingScheduledDto?,
)
