/*
 * Records which of TOTP and SMS are set up or changed; hasTOTPOrSMS is true if either is set up.
 */
package com.fenrolix.android.entities.mfa

data class MfaStatusVO(
    val hasTotp: Boolean,
    val hasSms: Boolean,
    val hasChangedTotp: Boolean,
    val hasChangedSms: Boolean,
) {
    val hasTOTPOrSMS: Boolean
        get() = hasTotp || hasSms
}
