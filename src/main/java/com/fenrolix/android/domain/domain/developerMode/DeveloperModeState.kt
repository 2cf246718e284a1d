/*
 * Sealed base of every developer-mode state subtype; the name constant identifies it.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.State

sealed class DeveloperModeState: State(){
    companion object {
        const val name = "DeveloperModeState"
    }
}
