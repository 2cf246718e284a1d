/*
 * Supplies preview content for the order-mode change sheet: a full-width sheet with preview data
 * and no-op callbacks. A separate composable lambda renders a text-only "Confirm" label inside a
 * button scope.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

// Content of the confirm button.
private val orderModeChangeSheetTextOnlyContentPreview: @Composable (ButtonScope.() -> Unit) =
  {
    TextOnlyContent(
      text = "Confirm"
    )
  }

// Preview content: the sheet with preview data and no-op actions.
private val orderModeChangeSheetPreview: @Composable (() -> Unit) = {
  OrderModeChangeSheet(
    modifier = Modifier.fillMaxWidth(),
    ro = OrderModeChangeSheetRO.preview,
    action = object : OrderModeChangeSheetUserAction {
      // Every sheet callback ignores its input, so selecting an input method or confirming leaves
      // the preview unchanged.
      override fun onSheetDismissed() = Unit
      override fun onSheetVisible() = Unit
      override fun onInputMethodSelected(inputMethod: OrderModeChangeSheetRO.InputMethod) = Unit
      override fun onConfirmClick(inputMethod: OrderModeChangeSheetRO.InputMethod) = Unit
    }
  )
}
