/*
 * Maps conversion failures to error keys and user-facing messages. Each constant passes its key
 * string to the PrexErrorType error property, and the message getter picks the text shown for that
 * case.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class ConversionErrorType(override val error: String) : PrexErrorType {
    CONVERSION_BLOCKED("api.conversionBlocked"),
    NOT_ENOUGH_FROM_BALANCE("api.conversion.initiate.notEnoughFromBalance"),
    REQUEST_FAIL("api.conversion.confirm.requestFail"),
    INVALID_PARAMETER("api.conversion.initiate.invalidParameter"),
    LIMIT_EXCEEDED("api.conversion.limit.limitExceeded"),
    BROKER_NOT_ENOUGH_BALANCE("api.conversion.brokerNotEnoughBalance");

    /**
     * Computed on every access. Only three constants get their own text. NOT_ENOUGH_FROM_BALANCE,
     * REQUEST_FAIL and INVALID_PARAMETER fall to the else branch, so REQUEST_FAIL.message returns
     * defaultErrorMessage.
     */
    val message: String
        get() = when (this) {
            LIMIT_EXCEEDED -> "You've reached the conversion limit. Please reduce the amount or try again in 24 hours."
            CONVERSION_BLOCKED -> "Your conversion has been suspended.\nPlease contact customer support for more information."
            BROKER_NOT_ENOUGH_BALANCE -> "Conversion is temporarily unavailable due to high demand. We are working to resolve this issue. Please try again in 24 hours."
            else -> defaultErrorMessage
        }

    /**
     * Keeps the fallback text on the enum type, so it can be read without a constant.
     */
    companion object {
        val defaultErrorMessage: String = "An unexpected error has occurred.\nPlease try again."
    }
}
