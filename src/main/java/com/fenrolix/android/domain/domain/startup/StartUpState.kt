/*
 * Sealed root of the startup states; name is a fixed string identifier.
 */
package com.fenrolix.android.domain.domain.startup

import com.fenrolix.android.kotlinRedux.State

sealed class StartUpState : State() {
    companion object {
        const val name: String = "StartUpState"
    }
}
