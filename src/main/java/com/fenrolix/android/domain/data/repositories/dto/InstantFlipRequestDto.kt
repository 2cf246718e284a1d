/*
 * Instant flip request payload where every value is a string and only attribution is nullable.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class InstantFlipRequestDto(
    val requestId: String,
    val timestamp: String,
    val side: String,
    val price: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?
)
