/*
 * Pairs a whole-number leverage with request, server and client timestamps and an optional
 * attribution.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AdjustLeverageRequestDto(
    val requestId: String,
    val timestamp: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val leverage: Int,
    val attribution: String?,
)
