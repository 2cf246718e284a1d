package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun YourTotalRewardFooter(
    state: LazyListState,
    ro: LaunchPoolItemRO,
    manager: UnstakeSheetManager,
    action: StakeUserAction
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End
    ) {
        // A finished pool never offers unstaking, and it shows the auto-convert panel only when
        // auto conversion is on. Otherwise the column stays empty.
        if (ro.status == LaunchPoolStatusType.FINISHED) {
            if (ro.autoConversionOn) {
                AutoConvertStatusPanel(state, action)
            }
        } else {
            Spacer(modifier = Modifier.height(8.dp))
            when (ro.launchPoolStakeType) {
                LaunchPoolStakeType.CryptoCurrency -> {
                    TextLink2(
                        text = "Unstake",
                        modifier = Modifier
                            .taid("earn_stake_unstake_link")
                            .singleClickable {
                                // The link is always drawn, but clicks do nothing while the item
                                // is not unstakable. The font colour uses the same check, so a
                                // disabled-looking link never reacts.
                                if (ro.isUnstakable()) {
                                    // Ongoing pools open the unstake sheet, and upcoming pools
                                    // hand the click to the action. Any other status (finished
                                    // cannot reach here) does nothing, though the click is still
                                    // logged below.
                                    when (ro.status) {
                                        LaunchPoolStatusType.ONGOING -> {
                                            manager.showUnstakeSheet(
                                                ro.launchPoolId,
                                                ro.stakingCurrency
                                            )
                                        }

                                        LaunchPoolStatusType.UPCOMING -> {
                                            action.onClickUnstake(
                                                ro.launchPoolId,
                                                ro.stakingCurrency
                                            )
                                        }

                                        else -> {}
                                    }
                                    // Logging runs after every accepted click, whatever status
                                    // branch was taken.
                                    action.shotUnstakeTextLinkClickLogging(ro.stakingCurrency)
                                }
                            },
                        fontColor = if (ro.isUnstakable()) PrexTheme.fdsColor.contentDefaultLevel2 else PrexTheme.fdsColor.contentInteractionDisabled,
                    )
                }

                // Spark stakes get plain text with no click handling.
                LaunchPoolStakeType.Spark -> {
                    PrexText(
                        text = "Sparks cannot be unstaked",
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel2
                    )
                }
            }
        }
    }
}

@Composable
fun AutoConvertStatusPanel(state: LazyListState, action: StakeUserAction) {
    // This scope is tied to this composable's lifetime, so work launched through the action is
    // cancelled when the panel leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        StakeOverViewDivider()
        Spacer(modifier = Modifier.height(12.dp))
        PrexText(
            "Your staked asset is earning extra USDT.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        TextLink2(
            text = "Go to Earn",
            modifier = Modifier
                .wrapContentWidth().singleClickable {
                    action.onClickLearnMoreFlipsterEarn(
                        "earn_launchpool_tab",
                        "Go to Earn",
                        coroutineScope,
                        state
                    )
                },
            fontColor = PrexTheme.fdsColor.contentDefaultLevel4
        )
    }
}
