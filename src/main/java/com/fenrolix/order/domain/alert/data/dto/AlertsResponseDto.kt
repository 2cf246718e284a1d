/*
 * Wraps the alert items returned by an alerts list response.
 */
package com.fenrolix.order.domain.alert.data.dto

data class AlertsResponseDto(
    val alerts: List<AlertsResponseItemDto>,
)
