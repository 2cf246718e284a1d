/*
 * Builds the launch-pool stake tab as lazy-list content. The list holds an optional Spark banner,
 * then the tab row with its banners, then one block per pool, each with a header, an optional
 * Spark how-to, an optional manual convert panel and an info panel. Each pool block reads a single
 * LaunchPoolItemRO, and most taps go to StakeUserAction, some after first opening a bottom sheet
 * through a manager built from LocalSheetController. Text and border colors follow the pool
 * status, and labels switch between CryptoCurrency and Spark wording through exhaustive when
 * expressions. The LazyListState is passed down so that learn-more and Go to Earn actions get it
 * together with a remembered coroutine scope.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.prex.presentations.ui.earn.BannerSection
import com.fenrolix.android.prex.presentations.ui.earn.EarnStakeTabRow
import com.fenrolix.android.prex.presentations.ui.earn.flipsterSpark.SparkLaunchPoolBanner
import com.fenrolix.core.ext.itemConditional
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.Dhhmmss
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.buildAnnotatedString
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.fenrolix.core.component.TextLink2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import com.fenrolix.core.component.PrexDivider
import com.android.fenrolix.core.presentation.R as CoreR
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentHeight
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.thenIf
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush

/**
 * Holds the same text as the inline-content key that the annotated titles and inlineInfoIcon use
 * for the info icon.
 */
private const val InfoIconId = "infoIcon"

/**
 * The countdown in LaunchPoolStatusSection gets its text through this helper, so a change to the
 * Dhhmmss call here changes the format shown under the status badge.
 */
private fun timeLeftTextFormat(scope: PrexCountdownTimerScope): String = scope.Dhhmmss()

/**
 * Two loading flags are used: the tab row reads stakeOverviewRO.showPlaceHolder, while
 * BannerSection reads the separate showPlaceHolder argument, so callers must set both.
 * onUpdateExposedBannerIndex and onClickDeposit default to no-ops, and onClickDeposit ends up as
 * the trading-multiplier learn-more callback of every pool panel.
 */
fun LazyListScope.stakeOverviewBody(
    lazyListState: LazyListState,
    stakeOverviewRO: StakeTabOverviewRO,
    showPlaceHolder: Boolean,
    showStakeTabReddot: Boolean,
    userAction: StakeUserAction,
    clickEarnStakeTab: (EarnStakeTab) -> Unit,
    onUpdateExposedBannerIndex: (Int) -> Unit = {},
    onClickDeposit: () -> Unit = {}
) {
    // A leading fixed item whose content lambda lives in StakeOverviewBodyLambdas and takes no
    // input from this call.
    item(content = ComposableSingletons.StakeOverviewBodyLambdas.`lambda-1`)

    // Gated on showSparkLaunchPoolBanner. The banner's only click handler reports a dismiss to
    // userAction, so any tap on it counts as a dismiss.
    itemConditional(stakeOverviewRO.showSparkLaunchPoolBanner) {
        SparkLaunchPoolBanner(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = {
                userAction.clickSparkLaunchPoolBannerDismiss()
            }
        )
        // The spacer sits inside the same conditional item, so the 16dp gap goes away together
        // with the banner.
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The tab row and the banner carousel share one item, so they scroll as a single unit. The tab
    // is fixed to LAUNCH_POOL, and showLaunchPool is always true here.
    item {
        EarnStakeTabRow(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            tab = EarnStakeTab.LAUNCH_POOL,
            isLoading = stakeOverviewRO.showPlaceHolder,
            showLaunchPoolDot = showStakeTabReddot,
            showLaunchPool = true,
            onTabClick = clickEarnStakeTab
        )
        Spacer(modifier = Modifier.height(8.dp))
        BannerSection(
            list = stakeOverviewRO.banners,
            isLoading = showPlaceHolder,
            onUpdateExposedBannerIndex = onUpdateExposedBannerIndex
        )
    }
    // Each pool gets one item. A 0dp spacer for index 0 and a 32dp one for the rest put gaps only
    // between pools. With three pools, for example, the second and third are each preceded by 32dp
    // and the first by nothing.
    itemsIndexed(
        items = stakeOverviewRO.pools
    ) { index, pool ->
        if (index == 0) {
            Spacer(modifier = Modifier.height(0.dp))
        } else {
            Spacer(modifier = Modifier.height(32.dp))
        }
        StakeTopHeader(stakeUserAction = userAction, launchPoolItemRO = pool)
        // Only Spark pools get the collapsible how-to section under their header.
        if (pool.launchPoolStakeType.isSpark) {
            Spacer(modifier = Modifier.height(22.dp))
            SparkLaunchPoolDescription(userAction = userAction)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // When showManualConvertButton is set, the convert-to-USDT panel sits between the header
        // block and the info panel, with its own 8dp gap.
        if (pool.showManualConvertButton) {
            StakeManualConvertHeaderPanel(state = lazyListState, action = userAction, ro = pool)
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The deposit callback from the caller is handed down as the learn-more handler of the
        // trading-multiplier sheet.
        StakeInfoPanel(
            state = lazyListState,
            action = userAction,
            ro = pool,
            onClickLearnMoreTradingMultiplier = onClickDeposit
        )
    }

    // A trailing fixed item whose content lambda lives in StakeOverviewBodyLambdas and takes no
    // input from this call.
    item(content = ComposableSingletons.StakeOverviewBodyLambdas.`lambda-2`)
}

/**
 * Stacks the per-pool card. Rewards, period and status come first, then the estimated reward with
 * an optional first-deposit banner, then staked amounts with an optional hedge banner, then the
 * status-gated reward block and the optional auto-convert section. Spacers and dividers sit
 * between them, and several depend on the stake type.
 */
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
            LaunchPoolStatusSection(ro = ro, stakeUserAction = action)
            // CryptoCurrency pools get a divider between status and estimated reward. Spark pools
            // get only the 12dp gap that follows.
            if (!ro.launchPoolStakeType.isSpark) {
                Spacer(modifier = Modifier.height(12.dp))
                StakeOverViewDivider()
            }

            Spacer(modifier = Modifier.height(12.dp))
            EstimatedRewardSection(ro = ro)
            // The banner shows whenever the RO is not empty. Its click is forwarded here, but the
            // banner itself drops taps while isFirstDeposit is true, so
            // onClickFirstDepositMultiplierBenefitBanner is only reached for pools where that flag
            // is false.
            if (!ro.firstDepositMultiplierBanner.isEmpty()) {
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
                // The hedge action receives the pool id, so the callback knows which pool's banner
                // was tapped.
                StakeHedgeBanner(onClick = { action.onClickStakeHedgeBanner(ro.launchPoolId) })
            }
            // The reward block is shown for UPCOMING and ONGOING pools, and for FINISHED pools
            // only when isBeforeStaking is false. An UNKNOWN status, or a FINISHED pool with
            // isBeforeStaking true, skips both the multiplier and the total-reward parts.
            if (ro.status == LaunchPoolStatusType.UPCOMING ||
                ro.status == LaunchPoolStatusType.ONGOING ||
                (ro.status == LaunchPoolStatusType.FINISHED && !ro.isBeforeStaking)
            ) {
                // trading multiplier section
                if (ro.launchPoolStakeType.isSpark) {
                    // Spark pools skip the trading multiplier entirely and only get a 16dp gap
                    // before the total reward.
                    Spacer(modifier = Modifier.height(16.dp))
                } else {
                    Spacer(modifier = Modifier.height(12.dp))
                    StakeOverViewDivider()
                    Spacer(modifier = Modifier.height(12.dp))
                    // For CryptoCurrency pools the multiplier section is framed by two dividers,
                    // each with 12dp above and below.
                    TradingMultiplierSection(
                        action = action,
                        ro = ro,
                        onClickForShowingMultiplierSheet = onClickLearnMoreTradingMultiplier,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    StakeOverViewDivider()
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Both stake types reach this once the status gate above passes, so the total
                // reward and its footer share that gate.
                YourTotalRewardSection(
                    state = state,
                    action = action,
                    ro = ro,
                )
            }
            // The auto-convert section depends only on showAutoConvertSection and ignores the
            // status gate above, so it can appear for a status that has no reward block.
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

/**
 * A label and value row. The weighted spacer pushes the amount and currency to the trailing edge.
 * The amount color follows the status, while the currency stays at content level 2 for every
 * status.
 */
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
            style = PrexTheme.typeScale.textRegularM,
            color = infoTitleTextColor(ro.status),
        )
        // Weight 1f takes all width left after the label and the value row, which keeps the value
        // aligned to the end for any label length.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.taid("earn_stake_total_reward_value"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexText(
                text = ro.totalRewardsAmountText,
                style = PrexTheme.typeScale.textRegularM,
                color = infoValueTextColor(ro.status),
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = ro.rewardCurrency,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}

@Composable
private fun StakingPeriodSection(ro: LaunchPoolItemRO) {
    // Keyed on the stake type only. The exhaustive when makes a new LaunchPoolStakeType fail to
    // compile here until it gets a label.
    val titleText = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "Staking period"
            LaunchPoolStakeType.Spark -> "Event period"
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = titleText,
            modifier = Modifier.taid("earn_stake_period_label"),
            color = infoTitleTextColor(type = ro.status),
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.weight(1f))

        // End alignment with an unbounded maxLines lets a long period string wrap onto further
        // lines that stay right-aligned under the value column.
        PrexText(
            text = ro.stakingPeriod,
            modifier = Modifier.taid("earn_stake_period_value"),
            color = infoValueTextColor(type = ro.status),
            textAlign = TextAlign.End,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

/**
 * Shows a status badge colored by ro.status and, when showRemainingTimeText is set, a one-second
 * countdown under it whose expiry asks the action to refresh the stake tab.
 */
@Composable
private fun LaunchPoolStatusSection(ro: LaunchPoolItemRO, stakeUserAction: StakeUserAction) {
    // Remembered per composition slot and starting empty. It is overwritten with freshly formatted
    // text each time the timer content recomposes, before the text composable reads it.
    var timeLeftText by remember { mutableStateOf("") }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = "Status",
            modifier = Modifier.taid("earn_stake_status_label"),
            color = infoTitleTextColor(type = ro.status),
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.weight(1f))

        // Exhaustive over LaunchPoolStatusType: ONGOING uses the positive color and UPCOMING the
        // warning color, while FINISHED and UNKNOWN share content level 1. A new status must be
        // added here before this compiles.
        val statusColor = when (ro.status) {
            LaunchPoolStatusType.ONGOING -> PrexTheme.fdsColor.contentStatePositive
            LaunchPoolStatusType.UPCOMING -> PrexTheme.fdsColor.contentStateWarning
            LaunchPoolStatusType.FINISHED,
            LaunchPoolStatusType.UNKNOWN -> PrexTheme.fdsColor.contentDefaultLevel1
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The badge label comes from the status's uiText. The border is 0dp wide in the fill
            // color, so its edge blends into the badge background.
            PrexTextBadge(
                text = ro.status.uiText,
                modifier = Modifier
                    .wrapContentWidth()
                    .prexPlaceholder(false)
                    .prexPlaceholderSize(minWidth = 39.dp, minHeight = 12.dp, enabled = false)
                    .taid("earn_stake_status_icon"),
                textStyle = PrexTheme.typeScale.textXXS,
                textColor = PrexTheme.fdsColor.contentDefaultLevel4,
                backgroundColor = statusColor,
                border = BorderStroke(0.dp, statusColor),
            )

            if (ro.showRemainingTimeText) {
                Spacer(modifier = Modifier.height(4.dp))
                // The timer counts down remainingTime one second per tick. Its content lambda
                // recomposes on each tick, which drives the text update below.
                PrexCountdownTimer(
                    totalDuration = ro.remainingTime,
                    tick = 1.toDuration(DurationUnit.SECONDS),
                    // Once the countdown ends the stake tab is reloaded instead of showing the time left.
                    onTimerExpired = { stakeUserAction.refreshStakeTab() },
                    content = {
                        val scope = this
                        run {
                            val text = timeLeftTextFormat(scope)
                            timeLeftText = text
                            PrexText(
                                text = timeLeftText,
                                modifier = Modifier.taid("earn_stake_status_value"),
                                color = PrexTheme.fdsColor.contentDefaultLevel2,
                                style = PrexTheme.typeScale.textRegularM,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * The CryptoCurrency title is one line with a separate trailing info icon. The Spark title spans
 * two lines and ends in an inline info icon. Either way, tapping the title row or the inline icon
 * opens the estimated-reward sheet for the pool's stake type through EstRewardSheetManager.
 */
@Composable
private fun EstimatedRewardSection(ro: LaunchPoolItemRO) {
    val controller = LocalSheetController.current
    // The manager is remembered without keys, so it keeps the sheet controller present on first
    // composition.
    val estRewardSheetManager = remember { EstRewardSheetManager(controller) }
    val inlineComponent = inlineInfoIcon {
        estRewardSheetManager.showEstRewardSheet(ro.launchPoolStakeType)
    }
    // Only the Spark title uses appendInlineContent. Its "infoIcon" id must match the key in the
    // map built by inlineInfoIcon, or the placeholder shows no icon. "[icon]" is the alternate
    // text for that placeholder.
    val title = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> buildAnnotatedString {
                append("Estimated APR")
            }
            LaunchPoolStakeType.Spark -> buildAnnotatedString {
                append("Est. max potential")
                appendLine()
                append("daily reward ")
                appendInlineContent("infoIcon", "[icon]")
            }
        }
    }
    // Keyed on the stake type and both candidate values, so an updated APR or daily reward string
    // replaces the cached value.
    val rewardValue = remember(ro.launchPoolStakeType, ro.estimatedApr, ro.estimatedDailyReward) {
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
                    .singleClickable { estRewardSheetManager.showEstRewardSheet(type = ro.launchPoolStakeType) },
                verticalAlignment = if (ro.launchPoolStakeType == LaunchPoolStakeType.Spark) Alignment.Top else Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                PrexText(
                    string = title,
                    style = PrexTheme.typeScale.textRegularM,
                    modifier = Modifier.taid("earn_stake_annual_percentage_rate_label"),
                    color = infoTitleTextColor(ro.status),
                    maxLines = 2,
                    inlineContent = inlineComponent,
                )
                if (ro.launchPoolStakeType != LaunchPoolStakeType.Spark) {
                    Spacer(Modifier.width(4.dp))
                    PrexIcon(
                        resId = R.drawable.information,
                        modifier = Modifier.size(16.dp),
                        tint = PrexTheme.fdsColor.contentDefaultLevel1,
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            PrexText(
                text = rewardValue,
                style = PrexTheme.typeScale.titleStrongXS,
                modifier = Modifier
                    .taid("earn_stake_annual_percentage_rate_value")
                    .prexPlaceholder(false),
                color = when {
                    // The "-" check comes first, so a missing value is shown at level 4 for any
                    // status. Otherwise, non-finished pools use the positive color and FINISHED
                    // uses level 2. For example, ONGOING with "-" gives level 4, while ONGOING
                    // with a real percentage gives the positive color.
                    rewardValue == "-" -> PrexTheme.fdsColor.contentDefaultLevel4
                    (ro.status != LaunchPoolStatusType.FINISHED) -> PrexTheme.fdsColor.contentStatePositive
                    else -> PrexTheme.fdsColor.contentDefaultLevel2
                },
            )
        }
        // The VIP APR line is right-aligned under the value and shown only for CryptoCurrency
        // pools. Its color is the reverse of the other rows: level 2 when FINISHED and level 4
        // otherwise.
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
    // Exhaustive over the stake types, so a new type fails to compile here until it has a label.
    val title = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "Total Staked"
            LaunchPoolStakeType.Spark -> "Total Sparks invested"
        }
    }

    // Spark pools always show Sparks as the unit, whatever stakingCurrency holds.
    val currencyName = remember(ro.launchPoolStakeType, ro.stakingCurrency) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> ro.stakingCurrency
            LaunchPoolStakeType.Spark -> "Sparks"
        }
    }

    // The layout is delegated to StakedAmountSection, with this section's own label and value
    // tags.
    StakedAmountSection(
        title = title,
        titleColor = infoTitleTextColor(ro.status),
        titleTag = "earn_stake_total_skated_label",
        amount = ro.totalStakedAmount,
        amountColor = infoValueTextColor(ro.status),
        unit = currencyName,
        amountTag = "earn_stake_total_skated_value"
    )
}

@Composable
private fun YouStakedSection(ro: LaunchPoolItemRO) {
    val title = remember(ro.launchPoolStakeType) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> "You Staked"
            LaunchPoolStakeType.Spark -> "You invested"
        }
    }
    // Keyed on the stake type and currency, so a reused slot shows the current pool's unit.
    val unit = remember(ro.launchPoolStakeType, ro.stakingCurrency) {
        when (ro.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> ro.stakingCurrency
            LaunchPoolStakeType.Spark -> "Sparks"
        }
    }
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

/**
 * The shared layout for the two staked rows. The title tag goes on the label, and the amount tag
 * goes on the row that wraps both amount and unit. The unit color is fixed at level 2, while the
 * caller picks the title and amount colors.
 */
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
            modifier = Modifier.taid(id = titleTag),
            color = titleColor,
            style = PrexTheme.typeScale.textRegularM
        )
        // The weighted spacer pushes the amount and unit group to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.taid(id = amountTag),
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

/**
 * A full-width rounded row with a query icon, a label and a chevron. Tapping the row calls onClick
 * once per click through singleClickable.
 */
@Composable
private fun StakeHedgeBanner(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp)
            .taid(id = "earn_stake_hedge_protect_stake")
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
        // Weight 1f on the label reserves the remaining width for it, so the chevron stays at the
        // end however long the text is.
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

// Auto-convert section: description with info icon, and a turn on / turn off control.
@Composable
fun AutoConvertSection(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
) {
    // The sheet controller is read once and shared by the three sheet managers created below.
    val sheetController = LocalSheetController.current
    // Remembered without keys, so the manager built on first composition is reused for the life of
    // this slot.
    val showAutoConvertActiveSheetManager = remember {
        AutoConvertActiveSheetManager(
            sheetController = sheetController
        )
    }

    // Keyed on the flag, so the effect reruns only when it changes. When it becomes true, the
    // sheet is shown first and then the action is told, through
    // changeAutoConvertActiveSheetStatus, that the sheet was shown. A flag that stays true does
    // not reopen the sheet on later recompositions.
    LaunchedEffect(ro.showAutoConvertActiveSheet) {
        if (ro.showAutoConvertActiveSheet) {
            showAutoConvertActiveSheetManager.showAutoConvertActiveSheet()
            action.changeAutoConvertActiveSheetStatus()
        }
    }

    val scope = rememberCoroutineScope()
    // The tooltip's learn-more callback ignores the url it receives. It calls the action's
    // learn-more handler with a fixed source id and label, plus the remembered scope and list
    // state.
    val autoConvertInfoManager = remember { AutoConvertTooltipSheetManager(sheetController) { url -> action.onClickLearnMoreFlipsterEarn("stake_auto_convert_earn_tooltip", "Learn more about", scope, state) } }

    // Recreated when the action or ro changes, so the turn-off callback uses the current pool.
    val manager = remember(sheetController, action, ro) {
        AutoConvertTurnOffSheetManager(
            sheetController = sheetController,
            onClickTurnOff = {
                action.changeAutoConvert(ro, false)
            }
        )
    }

    Column {
        Spacer(modifier = Modifier.height(8.dp))
        StakeOverViewDivider()
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The info tap first reports the click through onClickAutoConvertInfo, then opens the
            // tooltip with the pool's autoConversionTooltip. It is remembered on action, ro and
            // the manager, so the inline icon map below is rebuilt only when one of them changes.
            val onClickInfoIcon: () -> Unit = remember(action, ro, autoConvertInfoManager) {
                {
                    action.onClickAutoConvertInfo(ro)
                    autoConvertInfoManager.showAutoConvertSheet(ro.autoConversionTooltip)
                }
            }
            // The map's only key is "infoIcon", which the appendInlineContent call in the text
            // below refers to.
            val inlineInfoIcon = inlineInfoIcon(onClickInfoIcon = onClickInfoIcon)
            PrexText(
                modifier = Modifier
                    .taid("auto_convert_description")
                    .weight(1F),
                string = buildAnnotatedString {
                    // The plain lead-in uses the text's base color, and only the APR clause gets
                    // the positive color span.
                    append("Auto convert staked assets to USDT")
                    withStyle(SpanStyle(color = PrexTheme.fdsColor.contentStatePositive)) {
                        // The APR text is inserted as given, with the spaces around it, so the
                        // icon placeholder follows after one space.
                        append(" and earn up to ${ro.maximalAchievableAprText} APR ")
                    }
                    // The id must equal the key from inlineInfoIcon for the icon to render in
                    // place of "[icon]".
                    appendInlineContent("infoIcon", "[icon]")
                },
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineInfoIcon,
            )
            Spacer(modifier = Modifier.width(12.dp))

            // Before any stake, both controls are inert: the turn-off tap is ignored, and the
            // turn-on button is disabled.
            val isSwitchEnabled = ro.isBeforeStaking.not()
            // When conversion is on, a Turn off link opens a confirmation sheet, whose confirm
            // callback calls changeAutoConvert(ro, false). When it is off, the Turn on button
            // calls changeAutoConvert(ro, true) directly, with no sheet.
            if (ro.autoConversionOn) {
                Box(
                    modifier = Modifier
                        .size(
                            width = 68.dp,
                            height = 28.dp
                        )
                        .taid("launch_pool_turn_off")
                        .singleClickable(
                            onClick = remember(isSwitchEnabled, manager, ro) {
                                {
                                    // The Box stays clickable and the link keeps one color either
                                    // way, so this check is what stops the sheet from opening
                                    // before staking.
                                    if (isSwitchEnabled) {
                                        manager.showAutoConvertTurnOffSheet(ro)
                                    }
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    TextLink2(
                        text = "Turn off",
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                }
            } else {
                // This value goes to the button's backgroundColor. The disabled-interaction color
                // replaces level 4 while the switch is disabled.
                val contentColor = if (isSwitchEnabled) {
                    PrexTheme.fdsColor.contentDefaultLevel4
                } else {
                    PrexTheme.fdsColor.contentInteractionDisabled
                }

                // With enabled set to false the button takes no clicks at all, so the remembered
                // turn-on lambda needs no extra guard.
                OutlinedButton(
                    onClick = remember(action, ro) {
                        {
                            action.changeAutoConvert(ro, true)
                        }
                    },
                    modifier = Modifier
                        .taid("launch_pool_turn_on")
                        .size(
                            width = 68.dp,
                            height = 28.dp
                        ),
                    enabled = isSwitchEnabled,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = contentColor,
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    PrexText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = "Turn on",
                        textAlign = TextAlign.Center,
                        style = PrexTheme.typeScale.textStrongM,
                    )
                }
            }
        }
    }
}

/**
 * A full-width 1dp line in the theme's level-1 border color, used as the separator throughout the
 * panel.
 */
@Composable
private fun StakeOverViewDivider() {
    PrexDivider(
        modifier = Modifier.fillMaxWidth(),
        color = PrexTheme.fdsColor.borderDefaultLevel1,
        thickness = 1.dp
    )
}

/**
 * A fixed 50dp rounded banner with a promotion icon, a title and a description. While
 * isFirstDeposit is true, taps are ignored and the chevron is hidden, so the banner only becomes
 * tappable afterwards.
 */
@Composable
private fun FirstDepositBenefitBanner(
    ro: LaunchPoolFirstDepositMultiplierBannerRO,
    onClickBanner: () -> Unit
) {
    Row(
        modifier = Modifier.background(
            color = PrexTheme.fdsColor.bgDefaultLevel2,
            shape = RoundedCornerShape(4.dp)
        ).height(50.dp).padding(horizontal = 12.dp).singleClickable(
            onClick = remember(ro, onClickBanner) {
                {
                    // The flag is checked at tap time inside the remembered lambda, keyed on ro,
                    // so a new RO with a changed flag takes effect.
                    if (!ro.isFirstDeposit) {
                        onClickBanner()
                    }
                }
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint uses the theme's promotion accent for every status, unlike the status-colored
        // text elsewhere in the card.
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_fds_dark_tab_launch_pool,
            tint = PrexTheme.fdsColor.contentAccentPromotion
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = ro.title,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongS
            )

            PrexText(
                text = ro.description,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularS
            )
        }

        if (!ro.isFirstDeposit) {
            Spacer(modifier = Modifier.width(12.dp))
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .taid("earn_stake_your_total_reward_icon"),
                resId = R.drawable.ic_fds_dark_filled_arrow_right,
                tint = PrexTheme.fdsColor.contentDefaultLevel2
            )
        }
    }
}

/**
 * Returns a one-entry map for an annotated string's inline content. The 16sp placeholder is
 * centered on the text line, and only the icon inside it is clickable. The map is remembered on
 * the callback's identity, so a caller that passes a new lambda each time gets a new map each
 * time.
 */
@Composable
private fun inlineInfoIcon(
    onClickInfoIcon: () -> Unit
): Map<String, InlineTextContent> {
    return remember(onClickInfoIcon) {
        val infoIconContent = InlineTextContent(
            placeholder = Placeholder(
                width = 16.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = { _ ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    PrexIcon(
                        modifier = Modifier
                            .singleClickable(onClickInfoIcon)
                            // Nudge the icon down slightly to line up with the text baseline
                            .graphicsLayer {
                                // graphicsLayer moves only the drawing. The offset is converted at
                                // the current density, so 1.2dp becomes 3.6px at density 3.
                                translationY = 1.2.dp.toPx()
                            }
                            .size(16.dp),
                        resId = R.drawable.ic_fds_dark_outline_info,
                        tint = PrexTheme.fdsColor.contentDefaultLevel1
                    )
                }
            }
        )

        // The key string must match every appendInlineContent id that expects this icon.
        mapOf(
            "infoIcon" to infoIconContent
        )
    }
}

/**
 * A clickable title row and a history icon sit above the reward amount, and the footer comes last.
 * The title tap shows the total-reward sheet first and then reports it to the action with the
 * pool. isHistoryAccessible changes only the icon's tint, and the history tap is forwarded to the
 * action either way.
 */
@Composable
private fun YourTotalRewardSection(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO
) {
    val sheetController = LocalSheetController.current
    // The sheet manager is remembered without keys, so it keeps the first controller it saw.
    val yourTotalRewardSheetManager = remember {
        YourTotalRewardSheetManager(sheetController = sheetController)
    }
    // Remembered without keys, so the manager holds the sheet controller and action from first
    // composition.
    val unstakeSheetManager = remember {
        UnstakeSheetManager(sheetController = sheetController, stakeUserAction = action)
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
                    resId = CoreR.drawable.ic_filled_exclamation_circle_20,
                    contentDescription = null,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            PrexIcon(
                modifier = Modifier
                    .size(24.dp)
                    .taid("earnHistoryIconNo1")
                    .singleClickable(onClick = {
                        action.navigateToLaunchpoolRewardHistory(ro)
                    }),
                resId = CoreR.drawable.ic_filled_document_text_24,
                contentDescription = null,
                tint = if (ro.isHistoryAccessible) {
                    PrexTheme.fdsColor.contentDefaultLevel3
                } else {
                    PrexTheme.fdsColor.contentInteractionDisabled
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // wrapContentWidth plus End alignment places the amount and currency at the trailing edge
        // of the column.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.taid("earn_stake_your_total_reward_value"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The amount and the currency share the status-based value color, unlike the
                // staked rows, whose unit color is fixed.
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

/**
 * This footer is only reached for UPCOMING, ONGOING and some FINISHED pools, so the else branch
 * covers UPCOMING and ONGOING. A FINISHED pool shows the auto-convert status panel only when
 * conversion is on. CryptoCurrency pools get an Unstake link, and Spark pools get a fixed notice.
 */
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
                                // Taps are dropped entirely while isUnstakable is false, and that
                                // flag also switches the link to the disabled color.
                                if (ro.isUnstakable) {
                                    when (ro.status) {
                                        // ONGOING pools open the unstake sheet with the pool id
                                        // and staking currency, while UPCOMING pools go straight
                                        // to onClickUnstake with the same values. Any other status
                                        // does nothing here.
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
                                    // The logging call runs for every unstakable tap, after the
                                    // status branch, including statuses where the branch did
                                    // nothing.
                                    action.shotUnstakeTextLinkClickLogging(ro.stakingCurrency)
                                }
                            },
                        color = if (ro.isUnstakable) PrexTheme.fdsColor.contentDefaultLevel2 else PrexTheme.fdsColor.contentInteractionDisabled,
                    )
                }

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

/**
 * A public panel with a divider, a line of text and a Go to Earn link. The link calls the action's
 * learn-more handler with a fixed source id and label, a coroutine scope remembered here and the
 * caller's list state.
 */
@Composable
fun AutoConvertStatusPanel(state: LazyListState, action: StakeUserAction) {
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
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
    }
}

// Trading multiplier header with its info sheet, the multiplier / trading volume summary box
// and the multiplier table.
@Composable
private fun TradingMultiplierSection(
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
    onClickForShowingMultiplierSheet: () -> Unit
){

    // The sheet controller is read once and passed to TradingMultiplierSheetManager below.
    val sheetController = LocalSheetController.current
    // Recreated when the sheet controller, callback or tooltip contents change, so the sheet shows
    // the current pool's text.
    val multiplyBottomSheetController = remember(sheetController, onClickForShowingMultiplierSheet, ro.multiplierTooltipBodyContents) {
        TradingMultiplierSheetManager(sheetController, onClickForShowingMultiplierSheet, ro.multiplierTooltipBodyContents)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tap reports clickTradingMultiplierInfo with the pool before showing the sheet, so
        // the action sees the click even if the sheet fails to show.
        Row(
            modifier = Modifier.singleClickable {
                action.clickTradingMultiplierInfo(ro)
                multiplyBottomSheetController.showTradingMultiplierSheet()
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Trading multiplier",
                modifier = Modifier.taid("earn_stake_trading_multiplier_label"),
                style = PrexTheme.typeScale.textStrongM,
                color = titleColor(ro.status)
            )
            Spacer(Modifier.width(8.dp))
            PrexIcon(
                modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp)
                    .taid("earn_stake_trading_multiplier_icon"),
                resId = R.drawable.info_1,
                tint = PrexTheme.fdsColor.contentDefaultLevel1
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The box border uses highlightGradientLineColor. A FINISHED pool gets the gray brush, and
        // every other status gets a gradient over the theme's promotion colors.
        Column(
            modifier = Modifier.fillMaxSize()
                .border(1.dp, highlightGradientLineColor(ro.status), shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = "Multiplied by",
                    modifier = Modifier.taid("earn_stake_multiplied_by_label"),
                    style = PrexTheme.typeScale.textRegularM,
                    color = infoTitleTextColor(ro.status)
                )
                Spacer(Modifier.weight(1f))
                // isBeforeStaking goes in as the second argument. A FINISHED pool shows level 2.
                // Otherwise, a pool before staking shows level 4, and one after staking shows the
                // promotion accent.
                PrexText(
                    text = ro.multipliedByText,
                    modifier = Modifier.taid("earn_stake_multiplied_by_value")
                        .prexPlaceholder(false),
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = highlightBlueTextColorForMultiplier(ro.status, ro.isBeforeStaking)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = ro.volumeTitle,
                    modifier = Modifier.taid("earn_stake_trading_volume_label"),
                    style = PrexTheme.typeScale.textRegularM,
                    color = infoTitleTextColor(ro.status)
                )
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier.taid("earn_stake_trading_volume_value"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrexText(
                        text = ro.yourTradingVolumeAmount,
                        style = PrexTheme.typeScale.textRegularM,
                        color = infoValueTextColor(ro.status)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The currency uses a fixed neutral palette color instead of a status-based
                    // one.
                    PrexText(
                        text = ro.volumeCurrency,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral3
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            StakeOverViewDivider()
            // Become-VIP taps in the table are passed on with the pool's staking currency.
            MultiplierByTradingVolumeSection(
                ro.multipliers,
                ro.status
            ) { onBecomeVipClick(action, ro) }
        }
    }
}

// This file shows part of StakeOverviewBody.kt, which holds the stake overview body
// composables. This part deals with the multiplier-by-trading-volume section and its helpers.
// Members used here and declared in other parts:
//   @Composable private fun infoTitleTextColor(type: LaunchPoolStatusType): Color
private fun onBecomeVipClick(
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
) {
    // Only the pool's staking currency reaches clickBecomeVIP, so the action cannot tell which row
    // or status triggered the tap.
    action.clickBecomeVIP(ro.stakingCurrency)
}

/**
 * Lays out one row per multiplier entry, in list order, with 8dp spacing, and an empty list
 * renders an empty column. Each row's explanation takes the remaining width and wraps without
 * limit. Every multiplier value uses the status-based title color.
 */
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
        list.forEach { item ->
            when {
                // Branches are checked in order, so an entry with both flags set renders as the
                // default row, not the VIP link.
                item.isDefaultMultiplier -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        PrexText(
                            text = item.multiplierExplanation,
                            modifier = Modifier
                                .weight(1f)
                                .taid("earn_stake_trading_deposit_only_label"),
                            color = infoTitleTextColor(type),
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM,
                        )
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
                            // Only the become-VIP row is clickable. Its explanation is drawn as a
                            // link that calls the callback passed in by TradingMultiplierSection.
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
                        // Tags for the generic rows are built from the multiplier text through
                        // StakeAID, so two rows with the same multiplier text get the same tags.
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

/*
 * Header row of the stake overview: the token image or icon, the title and description,
 * and, when the redeem button is shown, the stake or join button.
 */
@Composable
private fun StakeTopHeader(
    stakeUserAction: StakeUserAction,
    launchPoolItemRO: LaunchPoolItemRO,
) {
    // Cached per stake type and currency, so a new title is computed when either changes. The `when` has
    // no `else`, so adding a LaunchPoolStakeType fails to compile here until a title is given.
    val title = remember(launchPoolItemRO.launchPoolStakeType, launchPoolItemRO.stakingCurrency) {
        when (launchPoolItemRO.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> launchPoolItemRO.stakingCurrency
            LaunchPoolStakeType.Spark -> "Acme Sparks"
        }
    }

    // The description is recomputed when the stake type or reward currency changes.
    val description = remember(launchPoolItemRO.launchPoolStakeType, launchPoolItemRO.rewardCurrency) {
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
        // CryptoCurrency pools load their token image from currencyImgUrl, while Spark pools use a
        // bundled 32dp drawable. Both stay 32dp, so the text column starts at the same place.
        when (launchPoolItemRO.launchPoolStakeType) {
            LaunchPoolStakeType.CryptoCurrency -> {
                PrexAsyncSvgImage(
                    modifier = Modifier.size(32.dp),
                    model = launchPoolItemRO.currencyImgUrl
                )
            }
            LaunchPoolStakeType.Spark -> {
                PrexIcon(
                    modifier = Modifier.size(32.dp),
                    resId = com.fenrolix.android.prex.R.drawable.spark_token_500_32,
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // thenIf adds the click only for Spark pools. The tap goes to
            // onClickFlipsterSparkHeader, and only Spark pools draw the info icon that hints at
            // it.
            Row(
                modifier = Modifier
                    .thenIf(launchPoolItemRO.launchPoolStakeType.isSpark) {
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
                if (launchPoolItemRO.launchPoolStakeType.isSpark) {
                    Spacer(Modifier.width(4.dp))
                    PrexIcon(
                        modifier = Modifier.size(20.dp),
                        resId = com.fenrolix.android.prex.R.drawable.info_icon_16,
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
        // Without the redeem flag, no spacer is added either, so the header text simply ends the
        // row.
        if (launchPoolItemRO.showRedeemButton) {
            Spacer(Modifier.weight(1f))
            // The button state shows the clickable flag, and onClick checks the same flag again
            // before calling navigateToAddStake with the whole RO.
            Button(
                modifier = Modifier.taid("earn_token_stake_btn"),
                state = if (launchPoolItemRO.isStakeButtonClickable) ButtonState.Enabled else ButtonState.Disabled,
                onClick = {
                    if (launchPoolItemRO.isStakeButtonClickable) {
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

/**
 * A collapsible guide with a tappable title row and a rotating icon. When expanded, it shows three
 * numbered steps, and a warning line is always shown under a divider.
 */
@Composable
private fun SparkLaunchPoolDescription(
    userAction: StakeUserAction
) {
    // Plain remember, not rememberSaveable, so the expanded state is lost when the lazy item
    // leaves composition and the section reopens collapsed.
    var isExpanded by remember { mutableStateOf(false) }
    // Animates the icon between 0 and 180 degrees as the section toggles.
    val degree by animateFloatAsState(
        targetValue = if(isExpanded) 180f else 0f,
        label = "SparkLaunchPoolDescriptionIconDegree"
    )

    // Numbered circular badge followed by the step's content.
    @Composable
    fun Section(index: Int, content: @Composable () -> Unit) {
        // A local composable that puts a circular badge at least 24dp wide with the centered step
        // number before the step content. Wider numbers let the badge grow past 24dp.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .sizeIn(
                        minWidth = 24.dp,
                        minHeight = 24.dp,
                    )
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel2,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                PrexText(
                    text = index.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = PrexTheme.typeScale.textStrongS,
                    color = PrexTheme.fdsColor.contentDefaultLevel5
                )
            }
            Spacer(Modifier.width(10.dp))
            content()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable {
                    // Tapping anywhere on the title row flips the state, which drives both the
                    // icon rotation and the content transition.
                    isExpanded = !isExpanded
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = "How to redeem a share of the launchpool\nwith your Sparks",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE
            )
            Spacer(Modifier.weight(1f))
            PrexIcon(
                modifier = Modifier.rotate(degrees = degree),
                resId = R.drawable.component_v5_basic_close
            )
        }
        // The transition expands the new content vertically while the old content shrinks.
        AnimatedContent(
            targetState = isExpanded,
            label = "SparkLaunchPoolDescription",
            transitionSpec = {
                expandVertically() togetherWith shrinkVertically()
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // `it` is the target state AnimatedContent is showing. When collapsed, the column
                // is empty, so the shrink ends at zero height.
                if (it) {
                    Spacer(Modifier.height(16.dp))
                    Section(1) {
                        // The first step gets the user action so its content can report taps.
                        SparkLaunchPoolDescriptionRow(
                            action = userAction
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    Section(2) {
                        // The second step's content is a shared lambda that takes no input from
                        // this call.
                        ComposableSingletons.StakeOverviewBodyLambdas.`lambda-5`()
                    }
                    Spacer(Modifier.height(16.dp))
                    Section(3) {
                        // The third step's content is also a shared lambda that takes no input
                        // from this call.
                        ComposableSingletons.StakeOverviewBodyLambdas.`lambda-6`()
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Divider(
            color = PrexTheme.fdsColor.borderDefaultLevel1,
            thickness = 1.dp
        )
        Spacer(Modifier.height(12.dp))
        // The warning line is always visible, whether or not the section is expanded.
        PrexText(
            text = "* Sparks used will not be returned",
            color = PrexTheme.fdsColor.contentStateWarning,
            style = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE,
        )
    }
}

/**
 * A rounded card with the convert title, an APR line and info icon, and a convert button at the
 * trailing edge. The outer 16dp horizontal padding comes before the background and the inner
 * padding after it, which sets the card inside the list margins.
 */
@Composable
private fun StakeManualConvertHeaderPanel(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO
) {
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                PrexTheme.fdsColor.bgDefaultLevel1,
                RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val controller = LocalSheetController.current
        // Remembered without keys. The learn-more callback ignores its argument and calls the
        // action's learn-more handler with a fixed source id and label, the scope and the list
        // state.
        val manager = remember{ ManualConvertTooltipSheetManager(
            controller,
            onClickLearnMore = { _ ->
                action.onClickLearnMoreFlipsterEarn("stake_convert_earn_tooltip", "Learn more about", coroutineScope, state)
            }
        )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = "Convert to USDT",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )

            Spacer(modifier = Modifier.height(2.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                // Keyed on manager and ro, so the sheet opens with the current pool's
                // conversionTooltip.
                val showManualConvertPopup = remember(
                    manager,
                    ro
                ) {
                    {
                        manager.showManualConvertSheet(ro.conversionTooltip)
                    }
                }

                PrexText(
                    text = "and earn up to ${ro.maximalAchievableAprText} APR",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentStatePositive
                )

                Spacer(modifier = Modifier
                    .width(4.dp))

                PrexIcon(
                    modifier = Modifier
                        .size(16.dp)
                        .singleClickable(showManualConvertPopup),
                    resId = R.drawable.ic_info_16,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // Keyed on action and ro, so the convert navigation always receives the current pool's
        // staking currency.
        val onClickAtConvert = remember(
            action,
            ro
        ) {
            {
                action.navigateToConvert(ro.stakingCurrency)
            }
        }
        // The button's content is a shared lambda that takes no input from this call.
        Button(
            onClick = onClickAtConvert,
            content = ComposableSingletons.StakeOverviewBodyLambdas.`lambda-7`,
        )
    }
}

/**
 * Top-level brushes and colors are created once when the file's class loads. Their fixed colors do
 * not follow the theme.
 */
val AprGradientLine = Brush.linearGradient(listOf(
    Color(0xFFD600A0),
    Color(0xFFB95BC4),
    Color(0xFF7C00E9),
))
val AprGradientFinishedLine = Brush.linearGradient(listOf(
    Color(0xFF575F6E),
    Color(0xFF4C5562),
    Color(0xFF323A49),
))

val AprGradientFinishedTextColor = Color(0xFF575F6E)
val DefaultTextColorOnRangeAndStake = Color(0xFFFFFFFF)

val MultiplierBlueTextColor = Color(0xFF7B9EFE)

/**
 * A FINISHED pool gets content level 2, and every other status, including UNKNOWN, gets level 3.
 */
@Composable
private fun infoTitleTextColor(
    type: LaunchPoolStatusType
) = when(type) {
    LaunchPoolStatusType.FINISHED -> {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    else -> {
        PrexTheme.fdsColor.contentDefaultLevel3
    }
}

/**
 * A FINISHED pool gets content level 2, and every other status gets level 4.
 */
@Composable
private fun infoValueTextColor(
    type: LaunchPoolStatusType
) = when(type) {
    LaunchPoolStatusType.FINISHED -> {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    else -> {
        PrexTheme.fdsColor.contentDefaultLevel4
    }
}

/**
 * This gives the same mapping as infoValueTextColor but with an explicit Color return type.
 */
@Composable
private fun titleColor(type: LaunchPoolStatusType): Color {
    return when (type) {
        LaunchPoolStatusType.FINISHED -> PrexTheme.fdsColor.contentDefaultLevel2
        else -> PrexTheme.fdsColor.contentDefaultLevel4
    }
}

/**
 * A FINISHED pool gets the fixed gray gradient. Any other status gets a new linear gradient over
 * the theme's promotion colors on each call.
 */
@Composable
private fun highlightGradientLineColor(
    type: LaunchPoolStatusType
) = when(type) {
    LaunchPoolStatusType.FINISHED-> GradientColor.Gray
    else -> {
        Brush.linearGradient(PrexTheme.fdsColor.promotionGradient)
    }
}

/**
 * The second flag matters only when the status is not FINISHED. For example, an ONGOING pool with
 * the flag true gets level 4, and with it false gets the promotion accent.
 */
@Composable
private fun highlightBlueTextColorForMultiplier(
    type: LaunchPoolStatusType,
    isInHovered: Boolean,
) = when(type) {
    LaunchPoolStatusType.FINISHED-> {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    else -> {
        if (isInHovered) {
            PrexTheme.fdsColor.contentDefaultLevel4
        } else {
            PrexTheme.fdsColor.contentAccentPromotion
        }
    }
}
