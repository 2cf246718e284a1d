/*
 * Carries an ID, a timestamp and an optional amount and attribution, all as strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AdjustFundsRequestDto(
    val requestId: String,
    val timestamp: String,
    val amount: String?,
    val attribution: String?,
)
