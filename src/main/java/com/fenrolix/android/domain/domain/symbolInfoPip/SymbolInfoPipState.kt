/*
 * Sealed root of the PiP states, with a fixed name string in its companion.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

import com.fenrolix.android.kotlinRedux.State

sealed class SymbolInfoPipState : State() {
    companion object {
        val name: String = "SymbolInfoPipState"
    }
}
