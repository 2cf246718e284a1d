/*
 * Auth action carrying a required UserVO, three Boolean flags that default to false, and an
 * optional MfaScope and session token that default to null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaScope

data class BiometricsOrPassKeyRegisterAction(
    val isFromPassKeyManage: Boolean = false,
    val moveToPassKeyManage: Boolean = false,
    val checkPasswordMustBeChanged: Boolean = false,
    val user: UserVO,
    val mfaScope: MfaScope? = null,
    val mfaSessionToken: String? = null,
) : AuthAction()
