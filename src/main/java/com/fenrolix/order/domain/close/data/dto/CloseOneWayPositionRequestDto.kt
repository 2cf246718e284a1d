/*
 * Holds a one-way close request body, with the same fields as the multi-position DTO, including
 * nullable attribution.
 */
package com.fenrolix.order.domain.close.data.dto

import androidx.annotation.Keep

@Keep
data class CloseOneWayPositionRequestDto(
    val requestId: String,
    val timestamp: String,
    val side: String,
    val price: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?
)
