/*
 * Waits one second, then, when the nudge data asks for it, sets up the reward hub bottom sheet and
 * presents it.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.ui.asset.rewardhub.AssetRewardHubBottomSheetManager
import com.fenrolix.core.overlay.SheetController
import kotlinx.coroutines.delay

internal suspend fun ShowRewardHubBottomSheetNudge_delay(
    assetRO: AssetRO,
    assetBottomSheetManager: AssetRewardHubBottomSheetManager,
    presentRewardHubBottomSheet: () -> Unit,
    viewModel: AssetViewModel,
    sheetController: SheetController,
) {
    delay(1000)
    if (assetRO.bottomSheetNudgeRO.showBottomSheet) {
        // The lambda passed here first reports the reward hub click to the view model and then
        // closes the sheet.
        assetBottomSheetManager.showRewardHubBottomSheet(assetRO.bottomSheetNudgeRO) {
            viewModel.clickRewardHub()
            sheetController.closeSheet()
        }
        presentRewardHubBottomSheet.invoke()
    }
}
