/*
 * Exposes the field's integer input state and plus and minus handlers, each taking an integer
 * value.
 */
package com.fenrolix.order.presentation.open.perp.preview.autoSl

import androidx.compose.runtime.IntState

interface StopLossInputFieldUserAction {
    val input: IntState
    fun onPlusButtonClicked(withValue: Int)
    fun onMinusbuttonClicked(withValue: Int)
}
