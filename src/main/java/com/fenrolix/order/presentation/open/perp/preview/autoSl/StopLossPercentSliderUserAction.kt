package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.runtime.IntState

/**
 * Exposes the slider's current value and receives its changes, both while dragging and when done.
 */
interface StopLossPercentSliderUserAction {
    val input: IntState
    fun onInputChanged(value: Int)
    fun onInputChangeFinished(value: Int)
}
