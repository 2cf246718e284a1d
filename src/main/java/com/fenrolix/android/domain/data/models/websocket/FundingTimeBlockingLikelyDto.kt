/*
 * Carries the nullable integer interval for the Likely variant of FundingTimeBlockingDto.
 */
package com.fenrolix.android.domain.data.models.websocket

data class FundingTimeBlockingLikelyDto(
    val interval: Int?,
)
