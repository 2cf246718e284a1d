/*
 * Removes the sign-up timestamp and the saved email and password, but only when the action closes
 * email verification.
 */
package com.fenrolix.android.domain.domain.auth

internal fun clearLoginFailureState(
    action: LoginInfo,
    processor: AuthActionProcessor,
) {
    if (action is CloseEmailVerificationAction) {
        processor.sharedPreference.remove("sign_up_timestamp")
        processor.encryptedSharedPreferences.apply {
            remove("email")
            remove("pwd")
        }
    }
}
