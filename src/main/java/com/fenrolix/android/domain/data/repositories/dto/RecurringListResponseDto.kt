/*
 * Response listing recurring orders, each with a nullable id, period, day and amount.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RecurringListResponseDto(
    val recurringOrders: List<RecurringOrder>,
) {
    data class RecurringOrder(
        val id: String?,
        val period: String?,
        val day: Int?,
        val amount: String?
    )
}
