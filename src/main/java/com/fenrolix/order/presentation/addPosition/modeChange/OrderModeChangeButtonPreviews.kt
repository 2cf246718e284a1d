/*
 * Supplies preview content for the order-mode change button, shown at wrap-content width with
 * preview data.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content: the button with preview data and no-op actions.
private val orderModeChangeButtonPreview: @Composable (() -> Unit) = {
  OrderModeChangeButton(
    modifier = Modifier.wrapContentWidth(),
    ro = OrderModeChangeButtonRO.preview,
    action = object : AddPositionOrderModeChangeUserAction {
      override fun onClickButton() = Unit
      // Inline no-op actions with the same effect as the interface's preview instance, so clicks
      // and sheet events do nothing in the preview.
      override val sheetAction =
        object : OrderModeChangeSheetUserAction {
          override fun onSheetDismissed() = Unit
          override fun onSheetVisible() = Unit
          override fun onInputMethodSelected(inputMethod: OrderModeChangeSheetRO.InputMethod) = Unit
          override fun onConfirmClick(inputMethod: OrderModeChangeSheetRO.InputMethod) = Unit
        }
    }
  )
}
