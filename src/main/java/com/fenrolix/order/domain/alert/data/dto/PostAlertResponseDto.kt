/*
 * Holds the single alertId string a response of this shape carries.
 */
package com.fenrolix.order.domain.alert.data.dto

data class PostAlertResponseDto(
    val alertId: String
)
