/*
 * Reply to an order cancel request, carrying only a nullable timestamp.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class OrderCancelResponseDto(
    val timestamp: String?,
)
