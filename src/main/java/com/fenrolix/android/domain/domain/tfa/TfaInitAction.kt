/*
 * Action carrying the MFA scope and the user as one TfaAction value.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaScope

data class TfaInitAction(
    val mfaScope: MfaScope,
    val user: UserVO
) : TfaAction()
