/*
 * Defines an MfaAction that pairs an entered code string with an MfaScope.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.mfa.MfaScope

data class EmailVerifyAction(
    val code: String,
    val mfaScope: MfaScope,
) : MfaAction()
