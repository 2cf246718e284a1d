/*
 * Sign-up request that holds pwd and confirmPwd separately; nothing here checks that they match.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class RequestSignUpAction(
    override val email: String,
    val pwd: Password,
    val confirmPwd: Password,
    override val referralCode: String
): AuthAction(), SignUpInfo
