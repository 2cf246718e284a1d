/*
 * State holding the verification-type queue and the user; the reducer stores the same queue object
 * the action carried, not a copy.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaVerifyType
import java.util.Queue

data class MfaInitSuccessState (
    val mfaAuthQueue: Queue<MfaVerifyType>,
    val user: UserVO,
) : MfaState()
