/*
 * Auth action carrying whether the login page opened in the biometric login state.
 */
package com.fenrolix.android.domain.domain.auth

data class LoginPageLaunchedAction(val isBiometricLoginState: Boolean) : AuthAction()
