/*
 * Lists the error codes for multi-factor verification and withdrawal addresses, exposing each code
 * through PrexErrorType's error property. Only the three withdrawal address entries carry a
 * display message; every other entry leaves errorMsg null.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.common.error.PrexErrorType

/**
 * errorMsg is optional and defaults to null, so most entries pass only their code.
 */
enum class MfaVerifyErrorType(override val error: String, val errorMsg: String? = null): PrexErrorType {
    TOO_MANY_REQUESTS("api.tooManyRequests"),
    SMS_TOKEN_MISMATCH("api.mfa.verify.smsTokenMismatch"),
    EMAIL_TOKEN_MISMATCH("api.mfa.verify.emailTokenMismatch"),
    TOTP_TOKEN_MISMATCH("api.mfa.verify.totpTokenMismatch"),
    SMS_AND_EMAIL_TOKEN_MISMATCH("api.mfa.verify.smsAndEmailTokenMismatch"),
    EMAIL_TOKEN_EXPIRED("api.mfa.verify.emailTokenExpired"),
    SMS_TOKEN_EXPIRED("api.mfa.verify.smsTokenExpired"),
    SMS_AND_EMAIL_TOKEN_EXPIRED("api.mfa.verify.smsAndEmailTokenExpired"),
    SESSION_TOKEN_EXPIRED("api.mfa.sessionTokenExpired"),
    CHANNEL_NOT_ENABLED("api.mfa.channelNotEnabled"),
    /**
     * The four failure-limit codes sit directly under the api prefix, unlike the token entries,
     * which use an mfa path.
     */
    TOTP_FAILURE_LIMIT_EXCEED("api.totpFailureLimitExceed"),
    SMS_FAILURE_LIMIT_EXCEED("api.smsFailureLimitExceed"),
    EMAIL_FAILURE_LIMIT_EXCEED("api.emailFailureLimitExceed"),
    MULTIPLE_FAILURE_LIMIT_EXCEED("api.multipleFailureLimitExceed"),
    /**
     * This message is the same text as INVALID_ADDRESS_PARAMS's, even though their codes differ.
     */
    INVALID_ADDRESS("api.wallet.withdrawal.invalidAddress","Invalid address. Please enter a valid address or contact support."),
    INVALID_ADDRESS_PARAMS("api.wallet.withdrawal.invalidAddressParams", "Invalid address. Please enter a valid address or contact support."),
    EXCHANGE_INTERNAL_ADDRESS("api.wallet.withdrawal.exchangeInternalAddress", "Transfers to internal addresses are not supported on this blockchain. Please use a different address.")
}
