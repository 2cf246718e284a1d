/*
 * Auth action with one payload field, a flag saying whether the user is logged in.
 */
package com.fenrolix.android.domain.domain.auth

data class RequestUserInfoAction(
    val isLoggedIn: Boolean,
) : AuthAction()
