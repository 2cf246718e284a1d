/*
 * Extends a Store holding an AppState to read the logged-in user's profileId from its AuthState.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.AppState

internal fun Store<out AppState>.getProfileId(): String {
    state.findState(AuthState::class).let {
        when (it) {
            is LoggedInState -> {
                return it.user.profileId
            }
            else -> {}
        }
    }

    // Any auth state other than LoggedInState is logged and gives an empty string, never null.
    Logger.d("Failed to get profileId from AuthState")
    return ""
}
