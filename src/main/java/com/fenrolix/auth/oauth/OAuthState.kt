/*
 * Sealed base for OAuth states, with the constant name "OAuthState".
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.State

sealed class OAuthState : State() {
    companion object {
        const val name = "OAuthState"
    }
}
