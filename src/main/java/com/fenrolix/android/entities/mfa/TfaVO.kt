/*
 * Holds two-factor form state for SMS, email and TOTP: contact details, entered codes,
 * verification flags, per-channel error messages, timers and the chosen method, all tied to one
 * MfaScope.
 */
package com.fenrolix.android.entities.mfa

data class TfaVO(
    val phoneNumber: String,
    val email: String,
    val mfaSessionToken: String?,
    val isSmsVerified: Boolean,
    val isEmailVerified: Boolean,
    val smsTime: Long,
    val emailTime: Long,
    val validCodeLength: Int,
    val smsErrorMsg: String?,
    val emailErrorMsg: String?,
    val showEmailField: Boolean,
    val smsCode: String,
    val emailCode: String,
    val isTOTPVerified: Boolean,
    val totpCode: String,
    val totpErrorMsg: String?,
    val tfaVerifyType: TfaVerifyType,
    val mfaScope: MfaScope,
) {
    companion object {
        /**
         * Builds a blank form: no session token, nothing verified, times zeroed, six-character
         * codes expected, method NONE; the email field is hidden only when the scope's
         * isDeletePassKey is true.
         */
        fun empty(mfaScope: MfaScope) = TfaVO(
            phoneNumber = "",
            email = "",
            mfaSessionToken = null,
            isSmsVerified = false,
            isEmailVerified = false,
            smsTime = 0,
            emailTime = 0,
            validCodeLength = 6,
            smsErrorMsg = null,
            emailErrorMsg = null,
            showEmailField = !mfaScope.isDeletePassKey,
            smsCode = "",
            emailCode = "",
            isTOTPVerified = false,
            totpCode = "",
            totpErrorMsg = null,
            tfaVerifyType = TfaVerifyType.NONE,
            mfaScope = mfaScope,
        )
    }
}
