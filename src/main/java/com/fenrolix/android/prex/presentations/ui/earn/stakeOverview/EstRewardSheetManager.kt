/*
 * Opens a bottom sheet through the injected SheetController that explains the estimated reward
 * figure for one LaunchPoolStakeType, choosing both the title and the body composable by type. Its
 * close button calls closeSheet on the same controller.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.overlay.SheetController

class EstRewardSheetManager(
    private val sheetController: SheetController,
) {
    fun showEstRewardSheet(type: LaunchPoolStakeType) {
        sheetController.openSheet(CommonBottomSheet) {
            // This when is used as an expression, so it must cover every LaunchPoolStakeType. A
            // new constant fails to compile here, and the body when below needs a matching branch.
            val title = when (type) {
                LaunchPoolStakeType.CryptoCurrency -> "Estimated APR"
                LaunchPoolStakeType.Spark -> "Est. max potential daily reward"
            }

            TitleBodyBottomSheetView(
                title = title,
                isShowCloseBtn = true,
                onSingleClickClose = remember(this@EstRewardSheetManager) { { sheetController.closeSheet() } },
            ) {
                when (type) {
                    LaunchPoolStakeType.CryptoCurrency -> EstAPRDescBody()
                    LaunchPoolStakeType.Spark -> EstDailyRewardDescBody()
                }
            }
        }
    }
}
