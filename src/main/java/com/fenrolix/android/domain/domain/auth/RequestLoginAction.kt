/*
 * Auth action that requests login with email and password as LoginInfo. The MFA flow flag defaults
 * to false when it is left out.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class RequestLoginAction(
    override val email: String,
    override val pwd: Password,
    val requireMFAFlow: Boolean = false
) : AuthAction(), LoginInfo
