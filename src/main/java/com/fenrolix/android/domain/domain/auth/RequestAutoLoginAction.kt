/*
 * Auth action asking for automatic login of a user ID, with process and authentication flags.
 */
package com.fenrolix.android.domain.domain.auth

data class RequestAutoLoginAction(
    val isLoginProcess: Boolean,
    val isAuthenticated: Boolean,
    val userId: Long
) : AuthAction()
