/*
 * Builds the confirmation sheet shown before the trading activity tab is made private. It matches
 * the performance sheet except for its texts and the tab it reports.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.Composable
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPrivateBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class PrivateTradingActivitySheetContent(
  private val onClickSetToPrivate: (UserProfileVO.ContentsTab) -> Unit,
  private val sheetController: SheetController,
  private val onClickCloseInConfirmClose: () -> Unit,
) {
  @Composable
  fun Content() {
    ConfirmPrivateBottomSheet(
      "Your trading activity will be set to private",
      "You won’t be able to view others’ detailed trading activity, and your social links will also be hidden.",
      {
        // Reports TradingActivity to the set-to-private callback, then closes the sheet. The
        // cancel button likewise runs its callback before closing.
        onClickSetToPrivate(UserProfileVO.ContentsTab.TradingActivity)
        sheetController.closeSheet()
      },
      {
        onClickCloseInConfirmClose()
        sheetController.closeSheet()
      },
    )
  }
}
