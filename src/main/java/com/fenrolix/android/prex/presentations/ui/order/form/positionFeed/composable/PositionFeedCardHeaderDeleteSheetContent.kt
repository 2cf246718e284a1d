/*
 * Wraps the confirm-delete sheet so that each of its two buttons first closes the current sheet
 * through the shared SheetController and then runs the caller's matching callback.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import com.fenrolix.core.overlay.SheetController

internal class PositionFeedCardHeaderDeleteSheetContent(
  private val `$sheetController`: SheetController,
  private val `$onClickCancelDelete`: () -> Unit,
  private val `$onClickDelete`: () -> Unit,
) {
  @Composable
  internal operator fun invoke() {
    val onClickCancelDelete: () -> Unit = {
      run {
        // The sheet is closed before the callback runs, so it is already dismissed when the caller
        // reacts.
        `$sheetController`.closeSheet.invoke()
        `$onClickCancelDelete`.invoke()
      }
    }
    val onClickDelete: () -> Unit = {
      run {
        `$sheetController`.closeSheet.invoke()
        `$onClickDelete`.invoke()
      }
    }
    ConfirmDeleteSheet(onClickCancelDelete, onClickDelete)
  }
}
