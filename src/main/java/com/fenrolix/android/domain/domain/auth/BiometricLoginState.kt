/*
 * Auth state carrying two Boolean flags, both false unless set at construction.
 */
package com.fenrolix.android.domain.domain.auth

data class BiometricLoginState(
    val isShowProgressBar: Boolean = false,
    val isExtendSession: Boolean = false,
) : AuthState()
