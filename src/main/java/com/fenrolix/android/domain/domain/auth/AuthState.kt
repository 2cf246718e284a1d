/*
 * Sealed root of the auth states; the name constant labels it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.State

sealed class AuthState : State() {
    companion object {
        const val name = "AuthState"
    }
}
