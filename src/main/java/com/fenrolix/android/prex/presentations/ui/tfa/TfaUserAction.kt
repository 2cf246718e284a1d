/*
 * Lists the user events the two-factor screen forwards: code sends, code entry, confirm and exit.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

interface TfaUserAction {
    fun sendSms(isResend: Boolean = false)
    fun sendEmail(isResend: Boolean = false)
    fun tfaConfirm()
    fun onEnteredSms(smsCode: String)
    fun onEnteredEmail(emailCode: String)
    fun onEnteredTOTP(totpCode: String)
    fun exitTfaPage()
}
