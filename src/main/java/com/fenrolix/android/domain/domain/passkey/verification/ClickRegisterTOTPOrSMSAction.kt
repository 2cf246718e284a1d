/*
 * Singleton verification action whose toString returns its own class name.
 */
package com.fenrolix.android.domain.domain.passkey.verification

data object ClickRegisterTOTPOrSMSAction : PassKeyVerificationAction() {
    override fun toString(): String {
        return "ClickRegisterTOTPOrSMSAction"
    }
}
