/*
 * Holds a one-way TpSl trigger request as strings; attribution is the only nullable field.
 */
package com.fenrolix.order.domain.open.data.dto

data class OneWayTpSlRequestDto(
    val requestId: String,
    val timestamp: String,
    val side: String,
    val triggerPrice: String,
    val triggerDirection: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?
)
