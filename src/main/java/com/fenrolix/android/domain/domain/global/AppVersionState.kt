/*
 * Sealed root of the app version states, with a fixed name constant in its companion.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.State

sealed class AppVersionState: State() {
    companion object {
        const val name: String = "AppVersionState"
    }
}
