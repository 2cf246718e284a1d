package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

/**
 * 2FA 로그인 과정의 상태
 */
data class TwoFALoginState(
    val email: String,
    val pwd: Password,
    val tempToken: String,
): AuthState(), IsLoginProcess
