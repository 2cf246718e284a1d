/*
 * Maps recurring-order API error keys, exposed as the error property of PrexErrorType, to
 * user-facing messages. Entries without their own message fall back to the generic retry text that
 * errorMsg has as its default.
 */
package com.fenrolix.android.entities.recurring.add

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class AddRecurringErrorType(
    override val error: String,
    val errorMsg: String = "An unexpected error has occurred.\nPlease try again.",
    val debugMessage: String = ""
) : PrexErrorType {
    TooHighAmount("api.order.recurring.tooHighAmount", "Amount is too large."),
    TooLowAmount("api.order.recurring.tooLowAmount", "Amount is too small"),
    SpotTradeBlocked("api.spotTradeBlocked", "Your account is currently blocked.\nPlease contact customer support."),
    /**
     * These three entries keep the default errorMsg, so they show the generic retry text.
     */
    InvalidCurrency("api.order.recurring.invalidCurrency"),
    InvalidAmount("api.order.recurring.invalidAmount"),
    Unknown("Unknown"),
}
