/*
 * Marks a finished position mode change; the reducer clears isLoading on a loaded state.
 */
package com.fenrolix.android.domain.domain.positionMode

data object ResponseChangePositionModeAction : PositionModeAction() {
    override fun toString(): String {
        return "ResponseChangePositionModeAction"
    }
}
