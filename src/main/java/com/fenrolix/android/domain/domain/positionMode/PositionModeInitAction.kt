/*
 * Replaces any position mode state with a fresh PositionModeLoadedState that has default values.
 */
package com.fenrolix.android.domain.domain.positionMode

data object PositionModeInitAction : PositionModeAction() {
    override fun toString(): String {
        return "PositionModeInitAction"
    }
}
