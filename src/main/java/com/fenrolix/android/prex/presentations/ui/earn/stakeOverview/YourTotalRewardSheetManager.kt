/*
 * Shows a bottom sheet that explains staking rewards. YourTotalRewardSheetManager opens a titled
 * sheet through the SheetController, with a body that is a single text from string resources and a
 * close button that closes the sheet again. YourTotalRewardDescBody is a separate composable that
 * lays out two hard-coded paragraphs, one on the reward share and one on the daily refresh,
 * separated by a spacer.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.fenrolix.core.theme.PrexTheme

class YourTotalRewardSheetManager(
    private val sheetController: SheetController,
) {
    /**
     * Takes no arguments, so every call shows the same content, and the close callback closes the
     * sheet through the same controller that opened it.
     */
    fun showYourTotalRewardSheet() {
        sheetController.openSheet(CommonBottomSheet) {
            TitleBodyBottomSheetView(
                titleTextModifier = Modifier.taid("earn_stake_bottom_sheet_total_reward_headline"),
                closeBtnModifier = Modifier.taid("earn_stake_bottom_sheet_total_reward_close"),
                isShowCloseBtn = true,
                title = "Your total reward",
                onSingleClickClose = { sheetController.closeSheet() },
            ) {
                PrexText(text = stringResource(id = R.string.earn__stake_overview__your_total_rewards_desc))
            }
        }
    }
}

@Composable
fun YourTotalRewardDescBody() {
    // The test tag is set on the Column, so both paragraphs are found under one id.
    Column(
        modifier = Modifier.fillMaxWidth().taid("earn_stake_bottom_sheet_total_reward_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = "Rewards are calculated proportional to your share of the total staked amount.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The explicit newline puts the refresh time and the delay note on separate lines, and a
        // maxLines of Int.MAX_VALUE keeps both lines visible.
        PrexText(
            text = "Refreshed daily at 00:00 UTC.\n" +
                "There may be a delay of a few minutes.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}
