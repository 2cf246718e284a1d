/*
 * Login request carrying the credentials plus tempToken and token, neither of which may be null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class RequestLoginWithTfaAction(
    override val email: String,
    override val pwd: Password,
    val tempToken: String,
    val token: String
): AuthAction(), LoginInfo
