/*
 * Folds OAuth actions into OAuthState: init builds a fresh loaded state, close returns to the idle
 * state, and agreement and token responses copy their values in. tokenLoading goes true on a token
 * request and false on a token response or token error. Other actions, such as agreement requests
 * and errors, leave the state unchanged.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class OAuthReducer : Reducer<OAuthState> {
    override fun reduce(state: OAuthState, action: Action): OAuthState {
        if (action !is OAuthAction) return state
        return when (action) {
            is OAuthInitAction -> OAuthLoadedState()
            is ResponseOAuthAgreementDataAction -> state.update { copy(agreementVO = action.agreementVO) }
            is RequestOAuthTokenAction -> state.update { copy(tokenLoading = true) }
            is ResponseOAuthTokenAction -> {
                // Example: a token response arriving after close finds OAuthInitState, so update
                // drops it.
                state.update {
                    copy(
                        tokenLoading = false,
                        tokenVO = action.tokenVO,
                    )
                }
            }

            is ResponseOAuthTokenErrorAction -> state.update { copy(tokenLoading = false) }
            is OAuthCloseAction -> OAuthInitState
            else -> state
        }
    }

    // Applies the block only while the state is loaded; any other state is returned unchanged.
    private fun OAuthState.update(block: OAuthLoadedState.() -> OAuthState): OAuthState {
        return when (val currentState = this) {
            is OAuthLoadedState -> block(currentState)
            else -> currentState
        }
    }
}
