/*
 * Action requesting a check of totpCode within the given MfaScope.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope

data class TOTPVerifyAction(val totpCode: String, val mfaScope: MfaScope) : TfaAction()
