/*
 * Exposes Compose state and handlers for auto stop-loss: the toggle state with its switch
 * callback, an integer input, and nested slider and input-field actions.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import com.fenrolix.library.fds.parts.toggle.ToggleType

interface AutoStopLossUserAction {
    val toggleType: State<ToggleType>

    fun onAutoStopLossToggleSwitched(with: ToggleType)
    val input: IntState
    val percentSliderUserAction: StopLossPercentSliderUserAction
    val inputFieldUserAction: StopLossInputFieldUserAction
}
