/*
 * Auth state holding two strings: a sign-up bonus image URL and a web endpoint.
 */
package com.fenrolix.android.domain.domain.auth

data class SignUpInitState(
    val signUpBonusImageUrl: String,
    val webEndPoint: String,
) : AuthState()
