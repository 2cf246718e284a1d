package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPublicDoneBottomSheet
import com.fenrolix.core.overlay.SheetController

/**
 * Bottom-sheet content confirming that the performance is now public.
 * "Done" closes the sheet and reports the action to the view model.
 */
internal class PublicDoneSheetContent(
  private val sheetController: SheetController,
  private val viewModel: UserProfileSettingViewModel,
) {
  @Composable
  fun Content() {
    // All texts are fixed here, and nothing from the view model's state is shown.
    ConfirmPublicDoneBottomSheet(
      "Your performance is now public",
      "Your performance including position size, and P&L are now visible " +
        "to other users.",
      "Done",
      {
        // closeSheet runs before the view model is notified, the reverse order of the
        // private-sheet buttons.
        sheetController.closeSheet()
        viewModel.userAction.onClickPublicNowDone()
      },
    )
  }
}
