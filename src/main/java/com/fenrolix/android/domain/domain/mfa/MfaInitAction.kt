/*
 * Action holding the scope, user and an integer requirement that start an MFA flow; MfaReducer has
 * no branch for it, so the state stays unchanged.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaScope

data class MfaInitAction (
    val mfaScope: MfaScope,
    val user: UserVO,
    val maskedRequiredMfaAuth: Int,
) : MfaAction()
