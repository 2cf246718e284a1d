/*
 * Lists the causes a logout can carry, from the initial app launch to cancelled biometric,
 * passkey, sign-up, SSO or MFA steps.
 */
package com.fenrolix.android.domain.domain.auth

enum class LogoutReason {
    InitialAppLaunch,
    BoltsAndNutsNotExist,
    UserExplicitlyLoggedOut,
    AuthenticationFailure,
    BiometricAuthenticationCancel,
    PassKeyAuthenticationFailed,
    SignUpCancel,
    SSOSignUpCancel,
    MfaAuthenticationCancel
}
