/*
 * Declares the screen's callbacks: per-channel code entry, sending or resending email and SMS
 * codes, exiting and confirming.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

interface MfaUserAction {
    fun onEnteredEmail(text: String)
    fun onEnteredSms(text: String)
    fun onEnteredTOTP(text: String)
    fun sendEmail(isResend: Boolean = false)
    fun sendSms(isResend: Boolean = false)

    fun exitMfaPage()
    fun mfaConfirm()

}
