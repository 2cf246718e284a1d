/*
 * Sealed root of every state the user-profile reducer returns.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.State

sealed class UserProfileState : State() {
    companion object {
        const val name = "UserProfileState"
    }
}
