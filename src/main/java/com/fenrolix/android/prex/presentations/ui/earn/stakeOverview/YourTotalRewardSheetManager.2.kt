package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Static sheet body with no parameters; both texts are fixed English strings.
 */
@Composable
fun YourTotalRewardDescBody() {
    Column(
        modifier = Modifier.fillMaxWidth().taid("earn_stake_bottom_sheet_total_reward_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // maxLines of Int.MAX_VALUE lets each paragraph wrap fully instead of being truncated.
        PrexText(
            text = "Rewards are calculated proportional to your share of the total staked amount.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            prexTextStyle = PrexTheme.typeScale.textRegularM,
        )
        // A 16dp gap separates the reward rule from the refresh timing note.
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = "Refreshed daily at 00:00 UTC.\n" +
                "There may be a delay of a few minutes.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            prexTextStyle = PrexTheme.typeScale.textRegularM,
        )
    }
}
