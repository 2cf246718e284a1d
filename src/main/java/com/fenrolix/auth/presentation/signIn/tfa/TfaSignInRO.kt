/*
 * Carries the forgot-password URL and a new-app-version flag as a sign-in page model.
 */
package com.fenrolix.auth.presentation.signIn.tfa

import com.fenrolix.auth.presentation.signIn.SignInPageRO

data class TfaSignInRO(
    val forgotUrl: String,
    val hasNewAppVersion: Boolean,
) : SignInPageRO
