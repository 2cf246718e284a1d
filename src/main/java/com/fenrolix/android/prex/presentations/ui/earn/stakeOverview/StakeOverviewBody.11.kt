package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// This file shows part of StakeOverviewBody.kt, which holds the stake overview body
// composables. This part deals with the multiplier-by-trading-volume section and its helpers.
// Members used here and declared in other parts:
//   @Composable private fun infoTitleTextColor(type: LaunchPoolStatusType): Color
private fun onBecomeVipClick(
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
) {
    // Only the pool's staking currency is passed on.
    action.clickBecomeVIP(ro.stakingCurrency)
}

@Composable
private fun MultiplierByTradingVolumeSection(
    list: List<LaunchPoolMultiplierItemRO>,
    type: LaunchPoolStatusType,
    becomeVIPClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // One row per item, in list order; an empty list leaves an empty Column.
        list.forEach { item ->
            when {
                // Branch order matters: an item with both isDefaultMultiplier and
                // isBecomeVIPMultiplier set renders as the default row, and an item with neither
                // falls through to the plain trading-volume row.
                item.isDefaultMultiplier -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // weight(1f) gives the explanation all width left after the value, so the
                        // value stays at the row's end, and unlimited maxLines lets long text wrap
                        // instead of being cut.
                        PrexText(
                            text = item.multiplierExplanation,
                            modifier = Modifier
                                .weight(1f)
                                .taid("earn_stake_trading_deposit_only_label"),
                            color = infoTitleTextColor(type),
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                        // The default and become-VIP rows use fixed test ids, so repeating either
                        // kind of item repeats its id.
                        PrexText(
                            text = item.multiplier,
                            modifier = Modifier.taid("earn_stake_trading_deposit_only_value"),
                            color = infoTitleTextColor(type),
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    }
                }

                item.isBecomeVIPMultiplier -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Only the explanation link is clickable; the value beside it is not,
                            // and its color does not follow the pool status.
                            TextLink2(
                                text = item.multiplierExplanation,
                                modifier = Modifier
                                    .singleClickable { becomeVIPClick() }
                                    .taid("earn_stake_become_vip_link"),
                                color = PrexTheme.fdsColor.contentDefaultLevel2,
                                maxLines = Int.MAX_VALUE,
                            )
                        }
                        PrexText(
                            text = item.multiplier,
                            modifier = Modifier.taid("earn_stake_become_vip_value"),
                            color = infoTitleTextColor(type),
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    }
                }

                else -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Test ids here are built from item.multiplier, so each plain row gets its
                        // own id; two items with the same multiplier would share one.
                        PrexText(
                            text = item.multiplierExplanation,
                            modifier = Modifier
                                .weight(1f)
                                .taid(StakeAID.earnStakeTradingVolumeXLabel(item.multiplier)),
                            color = infoTitleTextColor(type),
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                        PrexText(
                            text = item.multiplier,
                            modifier = Modifier.taid(StakeAID.earnStakeTradingVolumeXValue(item.multiplier)),
                            color = infoTitleTextColor(type),
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    }
                }
            }
        }
    }
}
