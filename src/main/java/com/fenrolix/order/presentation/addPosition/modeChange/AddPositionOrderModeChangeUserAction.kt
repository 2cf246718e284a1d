/*
 * Defines the actions for the add-position order-mode button: a click handler plus a nested set of
 * sheet callbacks. The companion holds a preview instance in which every callback does nothing.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

interface AddPositionOrderModeChangeUserAction {
  /**
   * Sheet callbacks live under the button action, so one object passed to the button also carries
   * what its sheet needs.
   */
  val sheetAction: OrderModeChangeSheetUserAction

  fun onClickButton()

  companion object {
    // No-op actions for previews.
    val preview: AddPositionOrderModeChangeUserAction = object : AddPositionOrderModeChangeUserAction {
      override fun onClickButton() = Unit
      override val sheetAction = object : OrderModeChangeSheetUserAction {
        override fun onSheetDismissed() = Unit
        override fun onSheetVisible() = Unit
        override fun onInputMethodSelected(inputMethod: OrderModeChangeSheetRO.InputMethod) = Unit
        override fun onConfirmClick(inputMethod: OrderModeChangeSheetRO.InputMethod) = Unit
      }
    }
  }
}
