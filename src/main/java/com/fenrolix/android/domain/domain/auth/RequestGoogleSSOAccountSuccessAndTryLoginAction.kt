/*
 * Auth action that carries a retrieved Google SSO account for a login attempt.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.auth.googleSSO.GoogleSSOAccount

data class RequestGoogleSSOAccountSuccessAndTryLoginAction(
    val googleSSOAccount: GoogleSSOAccount,
) : AuthAction()
