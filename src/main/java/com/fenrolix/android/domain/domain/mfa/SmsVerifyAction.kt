/*
 * MfaAction pairing an entered code string with an MfaScope value.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.mfa.MfaScope

data class SmsVerifyAction(val code: String, val mfaScope: MfaScope) : MfaAction()
