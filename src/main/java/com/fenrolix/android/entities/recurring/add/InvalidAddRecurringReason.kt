/*
 * Lists why an add-recurring input is invalid; each reason records whether the user may still
 * continue.
 */
package com.fenrolix.android.entities.recurring.add

sealed class InvalidAddRecurringReason(val continuable: Boolean) {
    data object ExceedAvailableAsset : InvalidAddRecurringReason(continuable = true)

    data object BelowMinOrderAmount : InvalidAddRecurringReason(continuable = false)

    data object ExceedMaxOrderAmount : InvalidAddRecurringReason(continuable = false)
}

/**
 * A null reason yields false.
 */
fun InvalidAddRecurringReason?.isContinuable(): Boolean {
    return this?.continuable ?: false
}
