/*
 * Action carrying the queue of verification types and the user; MfaReducer passes both references
 * into MfaInitSuccessState.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaVerifyType
import java.util.Queue

data class MfaInitSuccessAction (
    val mfaAuthQueue: Queue<MfaVerifyType>,
    val user: UserVO,
) : MfaAction()
