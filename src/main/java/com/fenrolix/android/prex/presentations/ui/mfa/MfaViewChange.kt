/*
 * Holds two view change messages: a new active verification type, and confirm enabling.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.entities.mfa.MfaVerifyType

object MfaViewChange {

    data class ChangeCurrentMfaAuth(val currentMfaAuth: MfaVerifyType)

    data object ChangeConfirmEnable

}
