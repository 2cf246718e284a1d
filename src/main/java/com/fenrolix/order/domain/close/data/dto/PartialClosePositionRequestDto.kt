/*
 * Holds a partial position close request body: every value is a String, and only attribution may
 * be null.
 */
package com.fenrolix.order.domain.close.data.dto

data class PartialClosePositionRequestDto(
    val requestId: String,
    val timestamp: String,
    val price: String,
    val size: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?
)
