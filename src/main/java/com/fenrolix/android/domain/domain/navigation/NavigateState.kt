/*
 * Sealed root of every navigation state; name holds a fixed identifier.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.kotlinRedux.State

sealed class NavigateState : State() {
    companion object {
        const val name = "NavigateState"
    }
}
