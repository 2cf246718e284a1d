/*
 * Fills the full-screen sheet that asks the user to join the Spark launch pool. It wires the
 * sheet's callbacks to the sheet controller and earnUserAction. The reward line is the pool's
 * amount text, a space and its currency; amount "1,000" with currency "XYZ" shows "1,000 XYZ".
 * Closing and skipping both close the sheet and dismiss. Joining closes the sheet, then reports
 * the join.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

import com.fenrolix.android.prex.presentations.ui.earn.flipsterSpark.JoinSparkLaunchPoolFullScreenSheet
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import com.fenrolix.core.overlay.SheetController

@Stable
internal class JoinSparkLaunchPoolSheetContent(
  private val stakeTabOverviewRO: StakeTabOverviewRO,
  private val earnUserAction: EarnUserAction,
  private val sheetController: SheetController
) {

  @Composable
  internal fun Content() {
    // onShowInEarnTab only reports that the sheet was shown; it does not close the sheet.
    JoinSparkLaunchPoolFullScreenSheet(
      poolRewards = "${stakeTabOverviewRO.sparkLaunchpoolRO.let { "${it.totalRewardsAmountText} ${it.rewardCurrency}" }}",
      onShowInEarnTab = remember(earnUserAction){{ earnUserAction.onJoinSparkLaunchPoolSheetShown() }},
      onCloseClick = remember(sheetController, earnUserAction) {
        {
          // Every button handler closes the sheet before notifying earnUserAction.
          sheetController.closeSheet()
          earnUserAction.dismissSparkLaunchPoolJoinBottomSheet()
        }
      },
      onJoinClick = remember(sheetController, earnUserAction) {
        {
          sheetController.closeSheet()
          earnUserAction.clickJoinSparkLaunchPool()
        }
      },
      onSkipClick = remember(sheetController, earnUserAction){
        {
          // Skip runs the same two steps as the close button.
          sheetController.closeSheet()
          earnUserAction.dismissSparkLaunchPoolJoinBottomSheet()
        }
      },
    )
  }
}
