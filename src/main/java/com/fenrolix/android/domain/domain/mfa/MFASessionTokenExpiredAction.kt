/*
 * Defines an MfaAction carrying three required, non-null strings: title, desc and action.
 */
package com.fenrolix.android.domain.domain.mfa

data class MFASessionTokenExpiredAction(
    val title: String,
    val desc: String,
    val action: String
) : MfaAction()
