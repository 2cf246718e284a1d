/*
 * Draws the portfolio balance section of a lazy list: a header with the total balance, a small
 * trend chart and today's profit and loss, then a ratio bar and per-category list, then a row of
 * deposit, withdraw and convert buttons. Every composable reads BalanceUiData or plain values and
 * reports taps only through the lambdas its caller passes, holding no state of its own beyond the
 * chart index and the arrow animation. PortfolioBalanceScope wraps the real list item scope, so
 * these composables can use item modifiers while sharing one showPlaceholder flag that switches
 * each block to its placeholder look.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.prex.presentations.ui.asset.components.ChevronRightIcon
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.component.chart.IndicatorLineStyle
import com.fenrolix.core.component.chart.LineChart
import com.fenrolix.core.component.chart.LineChartStyle
import com.fenrolix.core.component.chart.rememberChartState
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Implements LazyItemScope by forwarding every modifier to the wrapped itemScope, so fill-parent
 * sizes are measured against the actual list and item animations attach to the actual item;
 * showPlaceholder is the one extra value it carries.
 */
class PortfolioBalanceScope(
    private val itemScope: LazyItemScope,
    val showPlaceholder: Boolean
) : LazyItemScope {
    /**
     * Inside with(itemScope) the wrapped scope is the nearest receiver, so the call reaches it
     * instead of recursing into this override, and the labelled this keeps the caller's modifier
     * chain as the extension receiver. The methods below follow the same pattern.
     */
    override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier =
        with(itemScope) { this@fillParentMaxWidth.fillParentMaxWidth(fraction) }

    override fun Modifier.fillParentMaxSize(fraction: Float): Modifier =
        with(itemScope) { this@fillParentMaxSize.fillParentMaxSize(fraction) }

    override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier =
        with(itemScope) { this@fillParentMaxHeight.fillParentMaxHeight(fraction) }

    @Suppress("DEPRECATION")
    @Deprecated(
        "Use Modifier.animateItem() instead",
        ReplaceWith("Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null, placementSpec = animationSpec)")
    )
    /**
     * Forwards the interface's deprecated placement animation the same way; the suppression
     * silences the warning raised by calling the deprecated member.
     */
    override fun Modifier.animateItemPlacement(animationSpec: FiniteAnimationSpec<IntOffset>): Modifier =
        with(itemScope) { this@animateItemPlacement.animateItemPlacement(animationSpec) }

    /**
     * Passes all three specs on unchanged; in Compose a null spec turns off that part of the
     * animation.
     */
    override fun Modifier.animateItem(
        fadeInSpec: FiniteAnimationSpec<Float>?,
        placementSpec: FiniteAnimationSpec<IntOffset>?,
        fadeOutSpec: FiniteAnimationSpec<Float>?
    ): Modifier = with(itemScope) {
        this@animateItem.animateItem(
            fadeInSpec = fadeInSpec,
            placementSpec = placementSpec,
            fadeOutSpec = fadeOutSpec
        )
    }
}

/**
 * Only the inner label-and-icon row takes the placeholder and the click, so the caller's modifier
 * stays on the outer row and function fires through singleClickable when the label or info icon is
 * tapped.
 */
@Composable
internal fun PortfolioBalanceTitle(
    scope: PortfolioBalanceScope,
    modifier: Modifier = Modifier,
    function: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .prexPlaceholder(scope.showPlaceholder)
                .singleClickable { function() },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = stringResource(R.string.Assets_r250401_total_balance),
                modifier = Modifier.taid(id = "assets_title_no1"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularL,
            )
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .taid(id = "assets_title_no1_info_icon"),
                resId = R.drawable.ic_info,
                tint = PrexTheme.fdsColor.contentDefaultLevel3,
            )
        }
    }
}

/**
 * Lays out the header: a horizontally scrollable row with the balance column and chart, then the
 * today's PnL row. function runs after the info sheet opens, function1 when the chart's selected
 * index changes, function2 with the requested expanded state, and function3 when the PnL row is
 * tapped. The placeholder on the outer column covers all of it.
 */
@Composable
internal fun PortfolioBalanceHeader(
    scope: PortfolioBalanceScope,
    data: BalanceUiData,
    function: () -> Unit,
    function1: () -> Unit,
    function2: (Boolean) -> Unit,
    function3: () -> Unit
) {
    // Read here, during composition, because the title's click lambda below needs the controller
    // and cannot look up composition locals itself.
    val controller: SheetController = LocalSheetController.current
    val screenWidthDp: Int = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = Modifier.prexPlaceholder(visible = scope.showPlaceholder),
    ) {
        // A tap anywhere on the row asks for the opposite of the current state: when
        // shouldOpenPortfolioBalance is true, function2 receives false, and the caller decides
        // whether the data actually flips.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .singleClickable { function2(!data.shouldOpenPortfolioBalance) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reserves the screen width minus the 96 dp chart slot and a further 32 dp, so the
            // chart sits to the right of the text; on a 360 dp screen the text column gets at
            // least 232 dp. Wider content scrolls horizontally.
            Row(
                modifier = Modifier.defaultMinSize(minWidth = screenWidthDp.dp - 96.dp - 32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    PortfolioBalanceTitle(
                        scope = scope,
                        function = {
                            controller.openSheet(CommonBottomSheet) {
                                PortfolioBalanceHeaderSheet(
                                    balance = data,
                                    sheetController = controller
                                )
                            }
                            function()
                        },
                    )
                    Spacer(Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        PrexText(
                            text = data.balanceNumberText,
                            modifier = Modifier.taid(id = "assets_title_no1_value_no1"),
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            style = PrexTheme.typeScale.monospaceTitleStrongM,
                        )
                        Spacer(Modifier.width(2.dp))
                        PrexText(
                            text = "USDT",
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            style = PrexTheme.typeScale.titleStrongXS,
                        )
                        Spacer(Modifier.width(8.dp))
                        // Turns the chevron from 0 to 180 degrees over 300 ms when the section
                        // opens and back when it closes, so it points down while collapsed.
                        val angle by animateFloatAsState(
                            targetValue = if (data.shouldOpenPortfolioBalance) 180f else 0f,
                            animationSpec = tween(durationMillis = 300),
                            label = "expandIconAngle",
                        )
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    color = PrexTheme.fdsColor.bgAccentSecondaryTint,
                                    shape = CircleShape,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            PrexIcon(
                                modifier = Modifier
                                    .size(16.dp)
                                    .rotate(angle)
                                    .taid(id = AssetAID.openCloseAssetsPb(data.shouldOpenPortfolioBalance)),
                                resId = R.drawable.ic_arrow_chevron_down,
                                tint = PrexTheme.fdsColor.contentDefaultLevel1,
                            )
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.prexPlaceholder(visible = scope.showPlaceholder),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        PrexText(
                            text = "≈",
                            color = PrexTheme.fdsColor.contentDefaultLevel1,
                            style = PrexTheme.typeScale.monospaceTextRegularS,
                        )
                        // The escaped dollar sign puts a literal $ before the USD text.
                        PrexText(
                            text = "\$${data.totalBalanceInUsdText}",
                            modifier = Modifier.taid(id = "assets_title_no1_value_no3"),
                            color = PrexTheme.fdsColor.contentDefaultLevel1,
                            style = PrexTheme.typeScale.monospaceTextRegularS
                        )
                    }
                }
            }
            // When expanded on the trend tab an empty box of the chart's exact size takes its
            // place, so the balance column keeps the same width and does not jump.
            if (data.shouldOpenPortfolioBalance && data.selectedPortfolioTab == PortfolioTab.TREND){
                Box(
                    modifier = Modifier.size(width = 96.dp, height = 74.dp)
                )
            } else {
                // Starts at the last point's index and is rebuilt only when the last point's
                // xValue changes, so new data moves the highlight back to the newest sample;
                // nothing here writes it afterwards. With an empty history the key is null and the
                // index is -1.
                val lastValue = remember(data.portfolioBalanceHistory.lastOrNull()?.xValue) {
                    mutableIntStateOf(data.portfolioBalanceHistory.lastIndex)
                }
                val portfolioBalanceChartState =
                    rememberChartState(list = data.portfolioBalanceHistory)

                LineChart(
                    modifier = Modifier
                        .size(width = 96.dp, height = 74.dp)
                        .padding(
                            start = 14.dp, top = 12.dp,
                            end = 0.dp, bottom = 12.dp
                        ),
                    state = portfolioBalanceChartState,
                    currentIndex = lastValue.intValue,
                    style =  LineChartStyle.default(
                        style = IndicatorLineStyle.default(),
                    ).copy(
                        lineWidth = 2.dp,
                        pointerRadius = 3.dp
                    ),
                    onSelectedIndexChanged = { function1() }
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.singleClickable { function3() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexIcon(
                modifier = Modifier.size(18.dp),
                resId = R.drawable.ic_calendar,
                tint = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            Spacer(Modifier.width(8.dp))
            PrexText(
                text = stringResource(R.string.Assets_r250401_Todays_pnl),
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(Modifier.width(4.dp))
            // Until today's PnL is calculated, a pill with the calculating text replaces both
            // amounts.
            if (data.isCalculatedTodayPnl) {
                val status = data.todayPnl.status
                val pnlText = data.todayPnl.pnlText
                // The sign comes from status because pnlText is built from the absolute amount: a
                // pnl of -12.5 yields text from 12.5 and the prefix from status. Remembering on
                // both inputs rebuilds the string only when one changes.
                val sign = remember(status, pnlText) {
                    status.sign() + pnlText
                }
                val percentText = data.todayPnl.percentText
                // An empty percentText, which PnlRO gives for a NaN percent, yields an empty
                // string so the bracketed percent below is left out.
                val signPercent = remember(status, percentText) {
                    if (percentText.isEmpty())
                        ""
                    else
                        status.sign() + percentText
                }
                PrexText(
                    text = sign,
                    modifier = Modifier.taid(id = "assets_title_no1_value_no2"),
                    color = status.color(),
                    style = PrexTheme.typeScale.monospaceTextStrongM,
                )
                if (signPercent.isNotEmpty()) {
                    Spacer(Modifier.width(2.dp))
                    PrexText(
                        text = "($signPercent)",
                        modifier = Modifier.taid(id = "assets_title_no1_value_no2"),
                        color = status.color(),
                        style = PrexTheme.typeScale.monospaceTextStrongM,
                    )
                }
            } else {
                // The 1000 dp radius exceeds half of the 20 dp height, so the corners fully round
                // into a pill shape.
                Box(
                    modifier = Modifier.background(
                        color = PrexTheme.fdsColor.bgAccentPrimaryTint,
                        shape = RoundedCornerShape(1000.dp)
                    ).height(height = 20.dp).padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    PrexText(
                        text = stringResource(R.string.Assets_r250401_Calculating_ellipsis),
                        color = PrexTheme.fdsColor.contentAccentInfo,
                        style = PrexTheme.typeScale.textRegularXS,
                    )
                }
            }
            // The chevron follows either branch, so the row ends the same way whether or not the
            // PnL is ready.
            ChevronRightIcon()
        }
    }
}

/**
 * Draws a 16 dp bar split among the categories by ratio, then a list with one row per category.
 * function receives the tapped category; FundsReserved rows get no click handler.
 */
@Composable
internal fun PortfolioBalanceContent(
    scope: PortfolioBalanceScope,
    data: BalanceUiData,
    function: (BalanceUiData.Companion.PortfolioCategory) -> Unit,
) {
    // Read during composition, since the drawBehind lambda runs in the draw phase where theme
    // lookups are not available.
    val borderColor = PrexTheme.fdsColor.borderDefaultLevel2
    val shape = RoundedCornerShape(4.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .clip(shape)
            .thenIf(data.portfolioCategories.none { !it.ratio.isNan() && it.ratio.isPositive() }) {
                Modifier.background(PrexTheme.fdsColor.bgDefaultLevel1, shape = shape)
                    .drawBehind {
                        drawRoundRect(
                            color = borderColor,
                            style = Stroke(
                                width = 2f,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
                            ),
                            cornerRadius = CornerRadius(4.dp.toPx())
                        )
                    }
            },
        verticalAlignment = Alignment.Top,
    ) {
        // Only non-NaN positive ratios get a segment, which also keeps every weight above zero as
        // Compose requires. Weights are relative, so ratios 0.6 and 0.2 split the whole width 3:1.
        data.portfolioCategories.filter { !it.ratio.isNan() && it.ratio.isPositive() }.forEach { item ->
            Box(
                modifier = Modifier
                    .background(item.category.color)
                    .fillMaxHeight()
                    .weight(item.ratio.toFloat())
            )
        }
    }
    Spacer(Modifier.height(8.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .prexPlaceholder(scope.showPlaceholder),
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the bar, the list shows every category, including ones with zero or NaN ratios.
        data.portfolioCategories.forEach { item ->
            PortfolioAssetCategory(
                color = item.category.color,
                label = item.category.label,
                text = item.text,
                percent = item.percent,
                onClick = if (item.category == BalanceUiData.Companion.PortfolioCategory.FundsReserved) null else {
                    { function(item.category) }
                },
            )
        }
    }
}

/**
 * Shows a colour swatch, label, amount in USDT with its percent, and a trailing chevron. When
 * onClick is null the row still takes the click modifier but invokes nothing, and a blank 14 dp
 * box stands in for the chevron so amounts line up with clickable rows.
 */
@Composable
private fun PortfolioAssetCategory(
    color : Color,
    label : String,
    text : String,
    percent : String,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .singleClickable { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(color = color, shape = RoundedCornerShape(3.dp))
        )
        Spacer(Modifier.width(8.dp))
        PrexText(
            text = label,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = 2,
            style = PrexTheme.typeScale.textRegularS
        )
        Spacer(Modifier.width(8.dp))
        // The weight takes the rest of the row, pushing the amount and percent to the end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = text,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.monospaceTextRegularM
                )
                Spacer(Modifier.width(4.dp))
                PrexText(
                    text = "USDT",
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
            PrexText(
                text = percent,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.monospaceTextRegularS,
            )
        }
        Box(
            modifier = Modifier.padding(
                start = 8.dp, top = 8.dp,
                end = 0.dp, bottom = 8.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {
            if (onClick == null)
                Box(Modifier.size(14.dp))
            else
                PrexIcon(
                    modifier = Modifier.size(14.dp),
                    resId = R.drawable.ic_chevron_right,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
        }
    }
}

/**
 * Three equal-width slots, each weighted 1f: deposit as a filled circle, withdraw and convert as
 * outlined ones. Each click callback goes through singleClickable before IconButton receives it.
 */
@Composable
internal fun PortfolioBalanceAction(
    scope: PortfolioBalanceScope,
    onSingleClickDeposit: () -> Unit,
    onSingleClickWithdraw: () -> Unit,
    onSingleClickConvert: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        PortfolioBalanceActionButtonBox(
            modifier = Modifier.weight(1f).prexPlaceholder(scope.showPlaceholder),
            label = stringResource(R.string.Wallet_Buy_and_Spot_BuySellBox_Deposit)
        ) {
            IconButton(
                onClick = singleClickable(onClick = onSingleClickDeposit),
                modifier = Modifier.size(48.dp).background(
                    color = PrexTheme.fdsColor.bgAccentPrimary,
                    shape = CircleShape,
                ).taid(id = "tab_deposit")
            ) {
                PrexIcon(
                    resId = R.drawable.ic_action_deposit,
                    tint = PrexTheme.fdsColor.contentStaticLevel5
                )
            }
        }
        PortfolioBalanceActionButtonBox(
            modifier = Modifier.weight(1f).prexPlaceholder(scope.showPlaceholder),
            label = stringResource(R.string.Assets_r250401_Withdraw)
        ) {
            IconButton(
                onClick = singleClickable(onClick = onSingleClickWithdraw),
                modifier = Modifier.size(48.dp)
                    .border(1.dp, PrexTheme.fdsColor.borderAccentInfo, shape = CircleShape)
                    .taid(id = "tab_withdraw")
            ) {
                PrexIcon(
                    resId = R.drawable.ic_action_withdraw,
                    tint = PrexTheme.fdsColor.contentAccentInfo
                )
            }
        }
        PortfolioBalanceActionButtonBox(
            modifier = Modifier.weight(1f).prexPlaceholder(scope.showPlaceholder),
            label = stringResource(R.string.Buy_and_Spot_Convert_Name)
        ) {
            IconButton(
                onClick = singleClickable(onClick = onSingleClickConvert),
                modifier = Modifier.size(48.dp)
                    .border(1.dp, PrexTheme.fdsColor.borderAccentInfo, shape = CircleShape)
                    .taid(id = "tab_convert")
            ) {
                PrexIcon(
                    resId = R.drawable.ic_action_convert,
                    tint = PrexTheme.fdsColor.contentAccentInfo
                )
            }
        }
    }
}

/**
 * Stacks the button over its label with a 4 dp gap; the caller's modifier carries the weight and
 * placeholder.
 */
@Composable
private fun PortfolioBalanceActionButtonBox(
    modifier: Modifier,
    label : String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
        Spacer(Modifier.height(4.dp))
        PrexText(
            text = label,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}
