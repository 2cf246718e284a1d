/*
 * Turns sign-in screen events into store dispatches. The forgot link opens a browser, cancel
 * navigates back, and submit sends a login request that combines the typed code with credentials
 * held in the current auth state. Any StoreProvider gets these handlers through
 * tfaSignInUserAction, which delegates store access to its receiver.
 */
package com.fenrolix.auth.presentation.signIn.tfa

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.RequestLoginWithTfaAction
import com.fenrolix.android.domain.domain.auth.TwoFALoginState
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.util.PrexLog

interface UserAction : StoreProvider<AppState> {

    fun onForgotPasswordClicked(url: String) {
        store.dispatch(OpenBrowserAction(url))
    }

    fun onCancelClicked() {
        store.dispatch(BackNavigateAction)
    }

    fun onSubmitClicked(code: String) {
        // Email, password and temp token come only from a TwoFALoginState. In any other auth state
        // the code is dropped with a warning and nothing is dispatched.
        val state = store.state.findState(AuthState::class)
        if (state is TwoFALoginState) {
            PrexLog.d("Auth", "login with TFA ${state.email}")
            store.dispatch(
                RequestLoginWithTfaAction(
                    state.email,
                    state.pwd,
                    state.tempToken,
                    code,
                )
            )
        } else {
            PrexLog.w("Auth", "Current state is not a TFA processing state. Ignoring the request.")
        }
    }

}

fun StoreProvider<AppState>.tfaSignInUserAction(): UserAction {
    return object : UserAction, StoreProvider<AppState> by this {}
}
