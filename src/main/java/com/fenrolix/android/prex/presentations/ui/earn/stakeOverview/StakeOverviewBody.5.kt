package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun YouStakedSection(ro: LaunchPoolItemRO) {
    // The `when` has no else branch, so adding a LaunchPoolStakeType value will not compile until
    // both title and unit map it.
    val title = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "You Staked"
            LaunchPoolStakeType.Spark -> "You invested"
        }
    }
    // Keyed only on the stake type, so this value is recalculated only when that type changes.
    val unit = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> ro.stakingCurrency
            LaunchPoolStakeType.Spark -> "Sparks"
        }
    }
    // Title and amount colours both come from the status, so each status styles the label and
    // value as a pair.
    StakedAmountSection(
        title = title,
        titleColor = infoTitleTextColor(ro.status),
        titleTag = "earn_stake_you_skated_label",
        amount = ro.youStakedAmount,
        amountColor = infoValueTextColor(ro.status),
        unit = unit,
        amountTag = "earn_stake_my_skated_value"
    )
}

@Composable
private fun StakedAmountSection(
    title : String,
    titleColor : Color,
    titleTag : String,
    amount : String,
    amountColor : Color,
    unit : String,
    amountTag : String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = title,
            modifier = Modifier.taid(tid = titleTag),
            color = titleColor,
            style = PrexTheme.typeScale.textRegularM
        )
        // The weighted spacer takes the leftover width, keeping the title at the start and the
        // amount group at the end.
        Spacer(modifier = Modifier.weight(1f))
        // The tag sits on the inner Row so it covers the amount and unit together.
        Row(
            modifier = Modifier.taid(tid = amountTag),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = amount,
                color = amountColor,
                style = PrexTheme.typeScale.textStrongM
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = unit,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM
            )
        }
    }
}

@Composable
private fun StakeHedgeBanner(
    onClick: () -> Unit
) {
    // Background comes before padding, so the rounded fill covers the 8dp inset. Click handling
    // comes after padding, so taps register only inside that inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp)
            .taid(tid = "earn_stake_hedge_protect_stake")
            .singleClickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            resId = R.drawable.ic_16_query_24,
            modifier = Modifier.size(16.dp),
            tint = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The weight gives the text the remaining width, so long text wraps and the chevron stays
        // at the end.
        PrexText(
            modifier = Modifier.weight(1f),
            text = "Hedge to protect your stake",
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textStrongS
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexIcon(
            resId = R.drawable.ic_20_chevron_right_24,
            modifier = Modifier.size(20.dp),
            tint = PrexTheme.fdsColor.contentDefaultLevel2
        )
    }
}
