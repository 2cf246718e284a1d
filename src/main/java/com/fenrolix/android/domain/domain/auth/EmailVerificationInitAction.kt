/*
 * Auth action that starts email verification with credentials; the failure flag defaults to false.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class EmailVerificationInitAction(
    val email: String,
    val pwd: Password,
    val isEmailVerificationFailed: Boolean = false
) : AuthAction()
