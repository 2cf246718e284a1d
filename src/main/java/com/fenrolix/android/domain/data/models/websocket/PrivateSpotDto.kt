/*
 * Carries the remaining daily spot buy and sell limits as nullable strings.
 */
package com.fenrolix.android.domain.data.models.websocket

data class PrivateSpotDto(
    val buyRemainingDailyLimitAmount: String?,
    val sellRemainingDailyLimitAmount: String?,
)
