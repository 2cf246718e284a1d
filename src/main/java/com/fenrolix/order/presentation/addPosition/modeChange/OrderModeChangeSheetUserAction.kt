/*
 * Callbacks the order mode change sheet raises when it is shown, when it is dismissed, when an
 * input method is tentatively picked and when a choice is confirmed.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

interface OrderModeChangeSheetUserAction {
    fun onSheetVisible()
    fun onSheetDismissed()
    fun onInputMethodSelected(inputMethod: OrderModeChangeSheetRO.InputMethod)
    fun onConfirmClick(inputMethod: OrderModeChangeSheetRO.InputMethod)
}
