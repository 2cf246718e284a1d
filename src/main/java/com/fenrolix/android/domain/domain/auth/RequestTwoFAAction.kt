/*
 * Login request with credentials and a tempToken, without the token that RequestLoginWithTfaAction
 * adds.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class RequestTwoFAAction(
    override val email: String,
    override val pwd: Password,
    val tempToken: String
): AuthAction(), LoginInfo
