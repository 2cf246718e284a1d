/*
 * Gives the more-actions sheet two handlers. Edit closes the current sheet and then calls the
 * caller's edit callback. Delete opens a CommonBottomSheet that holds the delete confirmation,
 * built from the same SheetController and callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class PositionFeedCardHeaderMoreSheetContent(
  private val `$sheetController`: SheetController,
  private val `$onClickEdit`: () -> Unit,
  private val `$onClickCancelDelete`: () -> Unit,
  private val `$onClickDelete`: () -> Unit,
) {
  @Composable
  internal operator fun invoke() {
    val onClickEdit: () -> Unit = {
      run {
        `$sheetController`.closeSheet.invoke()
        `$onClickEdit`.invoke()
      }
    }
    val onClickDelete: () -> Unit = {
      run {
        // Nothing is closed before this sheet opens. The confirmation content calls closeSheet
        // itself when either of its buttons is pressed.
        `$sheetController`.openSheet(CommonBottomSheet) {
          run  {
            PositionFeedCardHeaderDeleteSheetContent(`$sheetController`,
                `$onClickCancelDelete`,
                `$onClickDelete`)()
          }
        }
      }
    }
    PositionFeedCardMoreActionSheet(onClickEdit, onClickDelete)
  }
}
