package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/*
 * Header row of the stake overview: the token image or icon, the title and description,
 * and, when the redeem button is shown, the stake or join button.
 */
@Composable
private fun StakeTopHeader(
    stakeUserAction: StakeUserAction,
    launchPoolItemRO: LaunchPoolItemRO,
) {
    // Cached per stake type only, so a new title is computed when the type changes. The `when` has
    // no `else`, so adding a LaunchPoolStakeType fails to compile here until a title is given.
    val title = remember(launchPoolItemRO.launchPoolStakeType) {
        when (launchPoolItemRO.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> launchPoolItemRO.stakingCurrency
            LaunchPoolStakeType.Spark -> "Acme Sparks"
        }
    }

    // Same keying as the title: the description is recomputed only when the stake type changes.
    val description = remember(launchPoolItemRO.launchPoolStakeType) {
        when (launchPoolItemRO.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "Stake to earn ${launchPoolItemRO.rewardCurrency}"
            LaunchPoolStakeType.Spark -> "Redeem a share of the launchpool"
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Crypto pools load their SVG from the item's URL, while Spark uses a bundled drawable.
        // Both are 32dp so the text column lines up the same way.
        when (launchPoolItemRO.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> {
                PrexAsyncSvgImage(
                    modifier = Modifier.size(32.dp),
                    svgUri = launchPoolItemRO.currencyImgUrl
                )
            }
            LaunchPoolStakeType.Spark -> {
                PrexIcon(
                    modifier = Modifier.size(32.dp),
                    drawableRes = com.fenrolix.android.prex.R.drawable.spark_token_500_32,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the Spark title row is clickable. The info icon below appears under the same
            // condition, so the tap target is marked.
            Row(
                modifier = Modifier
                    .thenIf(launchPoolItemRO.launchPoolStakeType.isSpark()) {
                        singleClickable(onClick = stakeUserAction::onClickFlipsterSparkHeader)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                PrexText(
                    modifier = Modifier.taid("earn_stake_token_name"),
                    text = title,
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                if (launchPoolItemRO.launchPoolStakeType.isSpark()) {
                    Spacer(Modifier.width(4.dp))
                    PrexIcon(
                        modifier = Modifier.size(20.dp),
                        drawableRes = com.fenrolix.android.prex.R.drawable.info_icon_16,
                        tint = PrexTheme.fdsColor.contentDefaultLevel2
                    )
                }
            }
            PrexText(
                modifier = Modifier.taid("earn_stake_description"),
                text = description,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }
        if (launchPoolItemRO.showRedeemButton) {
            // The weighted spacer takes the leftover width and pushes the button to the row's end.
            // It is only added with the button.
            Spacer(Modifier.weight(1f))
            Button(
                modifier = Modifier.taid("earn_token_stake_btn"),
                buttonState = if (launchPoolItemRO.isStakeButtonClickable()) ButtonState.Enabled else ButtonState.Disabled,
                onClick = {
                    if (launchPoolItemRO.isStakeButtonClickable()) {
                        stakeUserAction.navigateToAddStake(launchPoolItemRO)
                    }
                }) {
                TextOnlyContent(
                    text = when (launchPoolItemRO.launchPoolStakeType) {
                        LaunchPoolStakeType.CryptoCurrency -> "Stake"
                        LaunchPoolStakeType.Spark -> "Join"
                    }
                )
            }
        }
    }
}
