/*
 * Fixed set of nine error kinds that a GoogleSSOException carries as its errorType.
 */
package com.fenrolix.auth.googleSSO

enum class GoogleSSOErrorType {
    SignInCancelled,
    SignInCurrentlyInProgress,
    SignInFailed,
    SignInRequired,
    NetworkError,
    InvalidAccount,
    InternalError,
    InvalidIdTokenOrEmail,
    Unknown
}
