package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController

/**
 * Shows a read-only explanation sheet with no user action. Its only control is the close icon,
 * which calls closeSheet.
 */
class YourTotalRewardSheetManager(
    private val sheetController: SheetController,
) {
    fun showYourTotalRewardSheet() {
        sheetController.openSheet(CommonBottomSheet) {
            TitleBodyBottomSheetView(
                titleModifier = Modifier.taid("earn_stake_bottom_sheet_total_reward_headline"),
                closeIconModifier = Modifier.taid("earn_stake_bottom_sheet_total_reward_close"),
                title = "Your total reward",
                horizontalPadding = 16.dp,
                useVerticalScroll = true,
                onCloseIconClick = { sheetController.closeSheet() },
            ) {
                // The body is resolved from string resources, while the title is a fixed literal
                // passed in directly.
                PrexText(text = stringResource(id = R.string.earn__stake_overview__your_total_rewards_desc))
            }
        }
    }
}
