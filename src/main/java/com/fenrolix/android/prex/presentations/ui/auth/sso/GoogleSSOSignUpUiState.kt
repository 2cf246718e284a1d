/*
 * A closed set of sign-up UI states: three singleton stages that carry no data, and one error
 * value whose two flags both default to false.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso

sealed class GoogleSSOSignUpUiState {
    object InitState : GoogleSSOSignUpUiState()

    object ReadyState : GoogleSSOSignUpUiState()

    object SignUpProgressState : GoogleSSOSignUpUiState()

    data class ErrorState(
        val showReferralCodeErrorFromNetwork: Boolean = false,
        val showPolicyError: Boolean = false,
    ) : GoogleSSOSignUpUiState()
}
