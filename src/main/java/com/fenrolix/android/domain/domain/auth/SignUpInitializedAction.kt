/*
 * Auth action carrying the same two strings as SignUpInitState: a bonus image URL and a web
 * endpoint.
 */
package com.fenrolix.android.domain.domain.auth

data class SignUpInitializedAction(
    val signUpBonusImageUrl: String,
    val webEndPoint: String,
) : AuthAction()
