/*
 * Holds the state of the position-mode settings page, a loading flag and a mode; empty is not
 * loading and uses PositionModeVO.Invalid.
 */
package com.fenrolix.android.entities.tradeMode

data class PositionModeSettingPageVO(
    val isLoading: Boolean,
    val positionMode: PositionModeVO
) {
    companion object {
        val empty = PositionModeSettingPageVO(
            isLoading = false,
            positionMode = PositionModeVO.Invalid
        )
    }
}
