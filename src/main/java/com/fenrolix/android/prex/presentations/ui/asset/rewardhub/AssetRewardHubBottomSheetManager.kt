/*
 * Opens the reward hub nudge as a CommonBottomSheet through the injected SheetController, with
 * AssetRewardHubBottomSheet as its content.
 */
package com.fenrolix.android.prex.presentations.ui.asset.rewardhub

import com.fenrolix.android.prex.presentations.ui.asset.AssetRewardHubBottomNudgeRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class AssetRewardHubBottomSheetManager(
    private val sheetController: SheetController
) {
    fun showRewardHubBottomSheet(
        bottomSheetNudgeRO: AssetRewardHubBottomNudgeRO,
        onClickCTAButton: () -> Unit,
    ) {
        // Each call opens a sheet with the given nudge and callback. Nothing here checks whether
        // one is already showing.
        sheetController.openSheet(CommonBottomSheet) {
            AssetRewardHubBottomSheet(
                bottomSheetNudgeRO = bottomSheetNudgeRO,
                onClickCTAButton = onClickCTAButton
            )
        }
    }
}
