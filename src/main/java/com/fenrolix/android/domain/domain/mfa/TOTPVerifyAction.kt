/*
 * MfaAction pairing a totpCode string with an MfaScope value.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.mfa.MfaScope

data class TOTPVerifyAction(val totpCode: String, val mfaScope: MfaScope) : MfaAction()
