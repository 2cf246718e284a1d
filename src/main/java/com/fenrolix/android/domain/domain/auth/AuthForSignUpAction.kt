/*
 * Sign-up action carrying an email and Password, satisfying LoginInfo.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class AuthForSignUpAction(
    override val email: String,
    override val pwd: Password
) : AuthAction(), LoginInfo
