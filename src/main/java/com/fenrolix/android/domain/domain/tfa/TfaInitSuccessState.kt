/*
 * State that TfaReducer builds from TfaInitSuccessAction, holding the verify type and the user.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.TfaVerifyType

data class TfaInitSuccessState(
    val tfaVerifyType: TfaVerifyType,
    val user: UserVO,
) : TfaState()
