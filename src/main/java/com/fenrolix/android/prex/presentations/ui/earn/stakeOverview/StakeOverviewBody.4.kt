package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun EstimatedRewardSection(ro: LaunchPoolItemRO) {
    val controller = LocalSheetController.current
    val estRewardSheetManager = remember { EstRewardSheetManager(controller) }
    val inlineComponent = inlineInfoIcon {
        estRewardSheetManager.showEstRewardSheet(ro.launchPoolStakeType)
    }
    // Spark needs a two-line title with an inline icon, so each stake type gets its own text.
    val title = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> buildAnnotatedString {
                append("Estimated APR")
            }
            LaunchPoolStakeType.Spark -> buildAnnotatedString {
                append("Est. max potential")
                appendLine()
                append("daily reward ")
                // The id must match a key in inlineComponent, or the icon does not render. Only
                // the Spark title embeds the icon inline.
                appendInlineContent("infoIcon", "[icon]")
            }
        }
    }
    val rewardValue = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> ro.estimatedApr
            LaunchPoolStakeType.Spark -> ro.estimatedDailyReward
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .singleClickable { estRewardSheetManager.showEstRewardSheet(launchPoolStakeType = ro.launchPoolStakeType) },
                verticalAlignment = if (ro.launchPoolStakeType == LaunchPoolStakeType.Spark) Alignment.Top else Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                PrexText(
                    text = title,
                    style = PrexTheme.typeScale.textRegularM,
                    modifier = Modifier.taid("earn_stake_annual_percentage_rate_label"),
                    color = infoTitleTextColor(ro.status),
                    maxLines = 2,
                    inlineContent = inlineComponent,
                )
                // The CryptoCurrency title has no inline icon, so the info icon is drawn after it.
                // The whole row is clickable, so a tap here opens the same sheet.
                if (ro.launchPoolStakeType != LaunchPoolStakeType.Spark) {
                    Spacer(Modifier.width(4.dp))
                    PrexIcon(
                        icon = R.drawable.information,
                        modifier = Modifier.size(16.dp),
                        tint = PrexTheme.fdsColor.contentDefaultLevel1,
                    )
                }
            }
            // The weighted spacer takes the remaining width, which pushes the reward value to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            PrexText(
                text = rewardValue,
                style = PrexTheme.typeScale.titleStrongXS,
                modifier = Modifier
                    .taid("earn_stake_annual_percentage_rate_value")
                    .prexPlaceholder(false),
                color = when {
                    // A "-" value is checked before status, so it always gets the muted colour,
                    // even while the pool is active. Otherwise, unfinished pools show the value as
                    // positive, and finished pools show it in the level-2 colour.
                    rewardValue == "-" -> PrexTheme.fdsColor.contentDefaultLevel4
                    (ro.status != LaunchPoolStatusType.FINISHED) -> PrexTheme.fdsColor.contentStatePositive
                    else -> PrexTheme.fdsColor.contentDefaultLevel2
                },
            )
        }
        // Spark pools show no VIP APR line. For other pool types the line is aligned to the end,
        // under the reward value.
        if (!ro.launchPoolStakeType.isSpark) {
            PrexText(
                text = ro.vipAPRText,
                style = PrexTheme.typeScale.textRegularM,
                modifier = Modifier
                    .taid("earn_stake_vips_get_value")
                    .prexPlaceholder(false)
                    .align(Alignment.End),
                color = if (ro.status == LaunchPoolStatusType.FINISHED) PrexTheme.fdsColor.contentDefaultLevel2
                else PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
    }
}

@Composable
private fun TotalStakedSection(ro: LaunchPoolItemRO) {
    val title = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "Total Staked"
            LaunchPoolStakeType.Spark -> "Total Sparks invested"
        }
    }

    // Spark amounts are labelled with the fixed unit "Sparks", not with a staking currency.
    val currencyName = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> ro.stakingCurrency
            LaunchPoolStakeType.Spark -> "Sparks"
        }
    }

    StakedAmountSection(
        title = title,
        titleColor = infoTitleTextColor(ro.status),
        titleTag = "earn_stake_total_skated_label",
        stakedAmount = ro.totalStakedAmount,
        stakedAmountColor = infoValueTextColor(ro.status),
        currencyName = currencyName,
        amountTag = "earn_stake_total_skated_value"
    )
}
