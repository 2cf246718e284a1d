/*
 * Carries the nullable from and until strings for the Scheduled variant of FundingTimeBlockingDto.
 */
package com.fenrolix.android.domain.data.models.websocket

data class FundingTimeBlockingScheduledDto(
    val from: String?,
    val until: String?,
)
