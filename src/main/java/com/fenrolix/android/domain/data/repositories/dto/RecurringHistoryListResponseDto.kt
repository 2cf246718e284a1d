/*
 * Response fields for recurring-order history, with nullable settings plus the list of past
 * orders.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RecurringHistoryListResponseDto(
    val currency: String?,
    val period: String?,
    val day: Int?,
    val amount: String?,
    val orders: List<RecurringHistory>,
) {
    /**
     * Each past order may lack any of its fields.
     */
    data class RecurringHistory(
        val qty: String?,
        val amount: String?,
        val timestamp: String?,
    )
}
