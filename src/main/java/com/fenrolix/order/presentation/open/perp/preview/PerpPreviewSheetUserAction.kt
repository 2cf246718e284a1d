/*
 * Callbacks for the preview sheet's lifecycle (shown, dismissed, disposed), plus composable
 * factories that build the confirm button and auto stop-loss actions from the sheet's stop-loss
 * percent and toggle state.
 */
package com.fenrolix.order.presentation.open.perp.preview

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.order.presentation.open.perp.preview.autoSl.AutoStopLossUserAction

interface PerpPreviewSheetUserAction {
  fun onSheetVisible()

  fun onSheetDismissed()

  @Composable
  fun confirmButtonUserAction(valueState: IntState, toggleState: State<ToggleType>): PreviewConfirmButtonUserAction

  /**
   * Gets mutable holders, unlike the read-only states given to the confirm button action.
   */
  @Composable
  fun autoStopLossOptionUserAction(valueState: MutableIntState, toggleState: MutableState<ToggleType>): AutoStopLossUserAction

  fun onSheetDisposed()
}
