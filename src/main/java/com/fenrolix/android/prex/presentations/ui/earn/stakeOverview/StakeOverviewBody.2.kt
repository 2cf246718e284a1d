package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun StakeInfoPanel(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
    onClickLearnMoreTradingMultiplier: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel1,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TotalRewardsSection(ro = ro)
            Spacer(modifier = Modifier.height(8.dp))
            StakingPeriodSection(ro = ro)
            Spacer(modifier = Modifier.height(8.dp))
            LaunchPoolStatusSection(ro = ro, action = action)
            // Spark pools drop the divider under the status section. The 12dp spacer below still
            // applies, so the gap stays the same.
            if (!ro.launchPoolStakeType.isSpark()) {
                Spacer(modifier = Modifier.height(12.dp))
                StakeOverViewDivider()
            }

            Spacer(modifier = Modifier.height(12.dp))
            EstimatedRewardSection(ro = ro)
            // The banner and its 8dp gap are added only when the banner content is non-empty.
            if (!ro.firstDepositMultiplierBanner.isEmpty) {
                Spacer(modifier = Modifier.height(8.dp))
                FirstDepositBenefitBanner(ro.firstDepositMultiplierBanner) {
                    action.onClickFirstDepositMultiplierBenefitBanner()
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            StakeOverViewDivider()
            Spacer(modifier = Modifier.height(20.dp))
            TotalStakedSection(ro = ro)
            Spacer(modifier = Modifier.height(8.dp))
            YouStakedSection(ro = ro)
            if (ro.showStakeHedgeBanner) {
                Spacer(modifier = Modifier.height(8.dp))
                // The launch pool id is passed so the click is tied to this pool.
                StakeHedgeBanner(onClick = { action.onClickStakeHedgeBanner(ro.launchPoolId) })
            }
            // The reward block shows for upcoming and ongoing pools, and for finished pools only
            // when the user staked. Any other status, or a finished pool with no stake, skips it.
            if (ro.status == LaunchPoolStatusType.UPCOMING ||
                ro.status == LaunchPoolStatusType.ONGOING ||
                (ro.status == LaunchPoolStatusType.FINISHED && !ro.isBeforeStaking)
            ) {
                // trading multiplier section
                if (ro.launchPoolStakeType.isSpark()) {
                    Spacer(modifier = Modifier.height(16.dp))
                } else {
                    // The multiplier section sits between two dividers with 12dp on each side.
                    Spacer(modifier = Modifier.height(12.dp))
                    StakeOverViewDivider()
                    Spacer(modifier = Modifier.height(12.dp))
                    TradingMultiplierSection(
                        action = action,
                        ro = ro,
                        onClickLearnMoreTradingMultiplier = onClickLearnMoreTradingMultiplier,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    StakeOverViewDivider()
                    Spacer(modifier = Modifier.height(12.dp))
                }
                YourTotalRewardSection(
                    state = state,
                    action = action,
                    ro = ro,
                )
            }
            // The auto-convert section depends only on its own flag, not on the pool status.
            if (ro.showAutoConvertSection) {
                AutoConvertSection(
                    state = state,
                    action = action,
                    ro = ro,
                )
            }
        }
    }
}

@Composable
private fun TotalRewardsSection(ro: LaunchPoolItemRO) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexText(
            modifier = Modifier.taid("earn_stake_total_reward_label"),
            text = "Total rewards",
            textStyle = PrexTheme.typeScale.textRegularM,
            color = infoTitleTextColor(ro.status),
        )
        // The weighted spacer takes the leftover width, so the amount and currency align to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.taid("earn_stake_total_reward_value"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexText(
                text = ro.totalRewardsAmountText,
                textStyle = PrexTheme.typeScale.textRegularM,
                color = infoValueTextColor(ro.status),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The currency keeps a fixed color, while the label and amount colors follow the pool
            // status.
            PrexText(
                text = ro.rewardCurrency,
                textStyle = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}
