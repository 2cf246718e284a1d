/*
 * Builds the confirmation sheet shown before the performance tab is made private. It wires the
 * sheet's two buttons to the caller's callbacks and to the shared SheetController that hosts the
 * sheet.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.Composable
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPrivateBottomSheet
import com.fenrolix.core.overlay.SheetController

/**
 * Confirmation bottom sheet for setting the performance tab to private.
 * Both buttons run their callback and then close the sheet.
 */
internal class PrivatePerformanceSheetContent(
  private val onClickSetToPrivate: (UserProfileVO.ContentsTab) -> Unit,
  private val sheetController: SheetController,
  private val onClickCloseInConfirmClose: () -> Unit,
) {
  @Composable
  fun Content() {
    ConfirmPrivateBottomSheet(
      "Your performance will be set to private",
      "You won’t be able to view others’ performance, position size, and P&L. Your social links will also be hidden.",
      {
        // The tab is fixed to Performance. The callback runs before closeSheet, so it fires while
        // the sheet is still open.
        onClickSetToPrivate(UserProfileVO.ContentsTab.Performance)
        sheetController.closeSheet()
      },
      {
        onClickCloseInConfirmClose()
        sheetController.closeSheet()
      },
    )
  }
}
