/*
 * Request fields for adding a recurring order, with the amount sent as text.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RecurringAddRequestDto(
    val currency: String,
    val period: RecurringOrderPeriod,
    val day: Int,
    val amount: String,
)
