/*
 * Maps an add-recurring request view object to its request DTO.
 */
@file:JvmName("RecurringAddRequestDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.recurring.add.AddRecurringRequestVO

fun AddRecurringRequestVO.toDto(): RecurringAddRequestDto {
    // period and day both come from the one VO period value.
    return RecurringAddRequestDto(
        currency = currency,
        period = period.toDto(),
        day = period.toDayValue(),
        amount = amount.toString()
    )
}
