package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun YourTotalRewardSection(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO
) {
    val sheetController = LocalSheetController.current
    // remember has no keys, so this manager is built once and keeps the sheetController from the
    // first composition even if the composition local later changes.
    val yourTotalRewardSheetManager = remember {
        YourTotalRewardSheetManager(sheetController = sheetController)
    }
    // Also built once with no keys, so it keeps the first action it was given; a new action passed
    // on recomposition does not reach this manager.
    val unstakeSheetManager = remember {
        UnstakeSheetManager(sheetController = sheetController, action = action)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the label and the info icon are tappable, not the whole header row. A tap opens
            // the sheet first, then reports the same ro to action.
            Row(
                modifier = Modifier.singleClickable(
                    onClick = {
                        yourTotalRewardSheetManager.showYourTotalRewardSheet()
                        action.showYourTotalRewardSheet(ro)
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    modifier = Modifier.taid("earn_stake_your_total_reward_label"),
                    text = "Your total reward",
                    style = PrexTheme.typeScale.textStrongM,
                    color = titleColor(ro.status)
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexIcon(
                    modifier = Modifier
                        .size(16.dp)
                        .taid("earn_stake_your_total_reward_icon"),
                    resId = R.drawable.ic_filled_exclamation_circle_20,
                    contentDescription = null,
                    color = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
            // The weighted spacer takes all leftover width, which pushes the history icon to the
            // right edge of the full-width row.
            Spacer(modifier = Modifier.weight(1f))
            // Only the tint depends on isHistoryAccessible: level 3 when true, the disabled colour
            // when false.
            PrexIcon(
                modifier = Modifier
                    .size(24.dp)
                    .taid("earnHistoryIconNo1")
                    .singleClickable(onClick = {
                        action.navigateToLaunchpoolRewardHistory(ro)
                    }),
                resId = R.drawable.ic_filled_document_text_24,
                contentDescription = null,
                color = if (ro.isHistoryAccessible) {
                    PrexTheme.fdsColor.contentDefaultLevel3
                } else {
                    PrexTheme.fdsColor.contentInteractionDisabled
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // wrapContentWidth keeps this row only as wide as its content, so align(End) places the
        // amount at the right of the column.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One test id covers the amount and its currency together.
            Row(
                modifier = Modifier.taid("earn_stake_your_total_reward_value"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = ro.yourTotalRewardAmountText,
                    style = PrexTheme.typeScale.titleStrongS,
                    color = infoValueTextColor(ro.status)
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = ro.rewardCurrency,
                    style = PrexTheme.typeScale.textRegularM,
                    color = infoValueTextColor(ro.status)
                )
            }
        }

        YourTotalRewardFooter(
            state,
            ro,
            unstakeSheetManager,
            action,
        )
    }
}
