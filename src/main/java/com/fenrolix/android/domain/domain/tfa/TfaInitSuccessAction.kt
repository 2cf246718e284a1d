/*
 * Action that TfaReducer turns into TfaInitSuccessState, carrying the verify type and the user.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.TfaVerifyType

data class TfaInitSuccessAction (
    val mfaVerifyCategory: TfaVerifyType,
    val user: UserVO,
): TfaAction()
