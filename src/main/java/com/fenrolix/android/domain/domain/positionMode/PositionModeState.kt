/*
 * Sealed root of position mode states, with a constant name string in its companion.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.android.kotlinRedux.State

sealed class PositionModeState : State() {
    companion object {
        const val name = "PositionModeState"
    }
}
