/*
 * Builds the request value by copying the preview's currency code, amount and period.
 */
@file:JvmName("AddRecurringPreviewVOKt")

package com.fenrolix.android.entities.recurring.add

fun AddRecurringPreviewVO.toRequestVO(): AddRecurringRequestVO {
    return AddRecurringRequestVO(
        currency = currencyVO.currency,
        amount = amount,
        period = period
    )
}
