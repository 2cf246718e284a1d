/*
 * Request fields for a profit boost, with cost, duration and optional attribution.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class ProfitBoostRequestDTO(
    val requestId: String,
    val cost: String,
    val durationInMin: Long,
    val attribution: String?,
)
