/*
 * Holds what the position mode setting page renders: the offered modes, the current selection, and
 * the loading and placeholder flags.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode

data class PositionModeSettingPageRO(
    val modes: List<PositionMode>,
    val selectedMode: PositionMode,
    val isLoading: Boolean,
    val showPlaceholder: Boolean
) {
    companion object {
        /**
         * Starting state: every mode, Invalid included, with Invalid selected and the placeholder
         * shown.
         */
        val empty = PositionModeSettingPageRO(
            modes = PositionMode.entries,
            selectedMode = PositionMode.Invalid,
            isLoading = false,
            showPlaceholder = true
        )
    }
}
