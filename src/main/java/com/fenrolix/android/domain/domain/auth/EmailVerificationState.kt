/*
 * Auth state holding the credentials under email verification; the failure flag defaults to false.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class EmailVerificationState(val email: String, val pwd: Password, val isEmailVerificationFailed: Boolean = false): AuthState()
