/*
 * Renders one month of earn history as a scrolling screen made of a header with the selected month
 * and its total, a per-campaign summary card, and a list of expandable daily rows.
 * EarnHistoryMonthlyWidget lays these out from a MonthlyHistoryRO. Each tap is reported through
 * the shared EarnHistoryUserAction before any local UI change. The month picker and the two pool
 * tooltips open through the sheet controller from LocalSheetController, each inside a
 * CommonBottomSheet. Each daily row keeps its own expanded flag, and EarnDetailBox draws the APR
 * and reward breakdowns that a row reveals.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.DailyHistoryRO
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryUserAction
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnsByCampaignRO
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.MonthlyHistoryRO
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.EmptyBody
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Entry composable; the caller supplies the month list and the current selection, and the two
 * BottomSheet values are passed unchanged to the tooltip contents.
 */
@Composable
internal fun EarnHistoryMonthlyWidget(
    monthly: MonthlyHistoryRO,
    monthList: List<String>,
    selectedMonth: String,
    showApr: Boolean,
    vipTooltipSheet: BottomSheet,
    tradeTooltipSheet: BottomSheet,
    action: EarnHistoryUserAction,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.neutral6)
            .verticalScroll(rememberScrollState())
    ) {
        // The header is drawn even when the month is empty, so the month filter is available in
        // that case too.
        Header(
            cumulativeEarnings = monthly.cumulativeEarnings,
            monthList = monthList,
            selectedMonth = selectedMonth,
            action = action
        )

        // When the month is empty, the campaign card and the 16dp gap above it are both skipped,
        // so the 12dp spacer and the daily list follow the header directly.
        if (!monthly.isEmpty) {
            Spacer(Modifier.height(16.dp))

            CumulativeEarnings(
                campaigns = monthly.cumulativeEarningList,
                vipTooltipSheet = vipTooltipSheet,
                tradeTooltipSheet = tradeTooltipSheet,
                action = action
            )
        }

        Spacer(Modifier.height(12.dp))

        // The weight modifier reaches only the EmptyBody branch of the daily list; a non-empty
        // list lays out its own Column without it.
        EanHistoryDailyList(
            modifier = Modifier.weight(1f),
            dailyList = monthly.dailyHistoryList,
            showApr = showApr,
            action = action
        )

        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun Header(cumulativeEarnings: String,
                   monthList: List<String>,
                   selectedMonth: String,
                   action: EarnHistoryUserAction,){
    // Captured during composition so the click lambda below can open a sheet and hand the same
    // controller to the picker content.
    val sheetController = LocalSheetController.current
    Column {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.singleClickable {
                // The action is reported before the sheet opens. The sheet receives monthList and
                // selectedMonth as they were at the last recomposition, so a new selection appears
                // here only after the caller recomposes this widget with updated values.
                action.clickMonthFilter()
                sheetController.openSheet(CommonBottomSheet) {
                    // The trailing () invokes what this call returns, inside the sheet's content
                    // lambda.
                    HeaderMonthSelectContent(
                        monthList = monthList,
                        selectedMonth = selectedMonth,
                        userAction = action,
                        sheetController = sheetController
                    )()
                }
            }
        ) {
            PrexText(
                text = selectedMonth,
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.color.neutral1,
            )
            Spacer(Modifier.width(4.dp))
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = R.drawable.ic_chevron_down_flipster_16,
                tint = PrexTheme.color.neutral1,
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The total is shown as given, and the "USDT" unit is a separate smaller text,
            // bottom-aligned in the row and lifted 2dp.
            PrexText(
                text = cumulativeEarnings,
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.color.white,
            )
            Spacer(Modifier.width(4.dp))
            PrexText(
                modifier = Modifier.padding(bottom = 2.dp),
                text = "USDT",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.white,
            )
        }
    }
}

@Composable
private fun CumulativeEarnings(
    campaigns: List<EarnsByCampaignRO>,
    vipTooltipSheet: BottomSheet,
    tradeTooltipSheet: BottomSheet,
    action: EarnHistoryUserAction,
) {
    val sheetController = LocalSheetController.current
    Column(
        modifier = Modifier
            .background(PrexTheme.color.neutral6, RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = PrexTheme.color.neutral4,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Draws one row per campaign in list order; an empty list still draws the bordered card
        // with only its 12dp padding.
        campaigns.forEach { campaign ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the VIP and trade earn-pool types get a test tag and an info icon; every
                // other type shows a plain title.
                val tooltipEnabled = campaign.type == EarnsByCampaignRO.CampaignType.VIPEarnPool
                        || campaign.type == EarnsByCampaignRO.CampaignType.TradeEarnPool
                // titleText is non-empty only for the two pool types, and those are also the only
                // types for which tooltipEnabled is true.
                val titleText = when (campaign.type) {
                    EarnsByCampaignRO.CampaignType.VIPEarnPool -> "vip_earn_pool_tooltip_icon"
                    EarnsByCampaignRO.CampaignType.TradeEarnPool -> "trade_earn_pool_tooltip_icon"
                    else -> ""
                }

                PrexText(
                    modifier = Modifier.thenIf(tooltipEnabled){
                        Modifier.taid(titleText)
                    },
                    text = campaign.title,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral2,
                    textAlign = TextAlign.Start
                )

                when(campaign.type) {
                    EarnsByCampaignRO.CampaignType.VIPEarnPool -> {
                        Spacer(Modifier.width(4.dp))
                        PrexIcon(
                            modifier = Modifier.singleClickable {
                                // As with the month filter, the click is reported first and the
                                // sheet opens afterwards; the content is built from the
                                // vipTooltipSheet passed down from the entry composable.
                                action.clickVIPEarnPoolToolTip()
                                sheetController.openSheet(CommonBottomSheet) {
                                    VipEarnPoolTooltipContent(vipTooltipSheet, action)()
                                }
                            },
                            resId = R.drawable.ic_info_staking_board_16,
                        )
                    }
                    EarnsByCampaignRO.CampaignType.TradeEarnPool -> {
                        Spacer(Modifier.width(4.dp))
                        PrexIcon(
                            modifier = Modifier.singleClickable {
                                // The trade counterpart of the VIP icon, using tradeTooltipSheet
                                // and its own click action.
                                action.clickTradeEarnPoolToolTip()
                                sheetController.openSheet(CommonBottomSheet) {
                                    TradeEarnPoolTooltipContent(tradeTooltipSheet, action)()
                                }
                            },
                            resId = R.drawable.ic_info_staking_board_16,
                        )
                    }
                    else -> {/* Do Nothing */}
                }

                // The weighted spacer takes the leftover width so the amount and unit sit at the
                // right edge, while the fixed 12dp spacer after it keeps a minimum gap when the
                // title is long.
                Spacer(Modifier.weight(1f))

                Spacer(Modifier.width(12.dp))
                PrexText(
                    text = campaign.earning,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.productBuyGreen
                )
                Spacer(Modifier.width(4.dp))
                PrexText(
                    text = "USDT",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral3
                )
            }
        }
    }
}

@Composable
private fun EanHistoryDailyList(
    modifier: Modifier,
    dailyList: List<DailyHistoryRO>,
    showApr: Boolean,
    action: EarnHistoryUserAction,
){
    // An empty day list shows EmptyBody instead, and this is the only place the passed-in modifier
    // is used.
    if(dailyList.isEmpty()) EmptyBody(modifier = modifier)
    else {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The index given to clickDailyEarnItemOpen is the row's position in dailyList, so it
            // refers to the list order as currently rendered.
            dailyList.forEachIndexed { index, daily ->
                DailyHistoryItem(
                    daily = daily,
                    showApr = showApr,
                    onClick = { action.clickDailyEarnItemOpen(index) }
                )
            }
        }
    }

}

@Composable
private fun DailyHistoryItem(
    daily: DailyHistoryRO,
    showApr: Boolean,
    onClick:() -> Unit,
) {
    Column(
        modifier = Modifier
            .background(PrexTheme.color.neutral5, RoundedCornerShape(8.dp))
            .padding(vertical = 16.dp, horizontal = 20.dp)
            .animateContentSize()
    ) {

        // Because the state is keyed on daily, rememberSaveable drops the flag and starts
        // collapsed whenever the row gets a DailyHistoryRO that is not equal to the previous one.
        // Otherwise the flag survives recomposition and saved-state restoration.
        val expanded = rememberSaveable(daily) { mutableStateOf(false ) }

        Row(
            modifier = Modifier
                .singleClickable {
                    // The flag is toggled first, and only the change to expanded is reported;
                    // collapsing a row calls nothing on the action.
                    expanded.value = !expanded.value
                    if( expanded.value  ) onClick()
                                 },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = daily.day,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.color.neutral1,
            )

            Spacer(Modifier.weight(1f))

            // A zero day shows the amount as given in a neutral colour, while any other day gets a
            // "+" prefix in buy green; for example, "1.25" becomes "+1.25".
            if(daily.isZero){
                PrexText(
                    text = daily.cumulativeEarnings,
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.color.neutral1,
                )
            }else{
                PrexText(
                    text = "+${daily.cumulativeEarnings}",
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.color.productBuyGreen,
                )
            }
            Spacer(Modifier.width(4.dp))
            PrexText(
                text = "USDT",
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.color.neutral3,
            )
            Spacer(Modifier.width(8.dp))
            // The arrow is driven by the same flag as the details below, so arrow and content
            // change together, and animateContentSize on the column smooths the change in height.
            RotatedArrow(expanded.value)
        }

        if(expanded.value){
            // With showApr off, the APR box and its spacer are skipped entirely and only the
            // reward box appears.
            if(showApr) {
                Spacer(Modifier.height(16.dp))
                EarnDetailBox(
                    label = "APR",
                    value = daily.cumulativeAprs,
                    showUpTo = daily.showUpToApr,
                    rows = daily.aprs.map { it.title to it.apr }
                )
            }
            // The first box always sits 16dp below the header row. With APR shown, that gap is the
            // spacer above and this one becomes the 12dp gap between the APR and reward boxes;
            // without APR, this spacer is the 16dp gap itself.
            Spacer(Modifier.height(if (showApr) 12.dp else 16.dp))
            // Reward totals never use the "Up to" prefix, unlike the APR box, whose prefix depends
            // on showUpToApr.
            EarnDetailBox(
                label = stringResource(R.string.earn_history_reward_amount),
                value = daily.cumulativeEarnings,
                showUpTo = false,
                rows = daily.earnings.map { it.title to it.earning }
            )
        }
    }

}

@Composable
private fun RotatedArrow(expanded:Boolean){
    // 0 degrees leaves the chevron pointing down when collapsed, and 180 flips it up when
    // expanded.
    val targetAngle = if (expanded) 180f else 0f
    // animateFloatAsState starts at the first target without animating, then eases to each new
    // target over 300ms, reversing from the current angle if the row is toggled mid-animation.
    val iconAngle by animateFloatAsState(
        targetValue = targetAngle,
        animationSpec = tween(300),
        label = "expandIconAngle"
    )
    PrexIcon(
        modifier = Modifier
            .size(20.dp)
            .rotate(iconAngle),
        resId = com.fenrolix.android.prex.R.drawable.ic_icon_chevron_down,
        tint = PrexTheme.color.neutral3,
    )
}

@Composable
private fun EarnDetailBox(
    label: String,
    value: String,
    showUpTo: Boolean,
    rows: List<Pair<String, String>>
) {
    Column {
        // The label takes all spare width via weight, which pushes the optional "Up to" prefix and
        // the green value to the right.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            PrexText(
                modifier = Modifier.weight(1f),
                text = label,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral2,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.width(12.dp))
            if(showUpTo) {
                PrexText(
                    text = "Up to",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )
                Spacer(Modifier.width(4.dp))
            }
            PrexText(
                text = value,
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.color.productBuyGreen
            )
        }
        Spacer(Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .background(PrexTheme.color.neutral6, RoundedCornerShape(4.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each pair is (title, amount), and inside this lambda the destructured names shadow
            // the function's label and value parameters.
            rows.forEach { (label, value) ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Weight confines the title to the width left over after the amount, so the
                    // amount keeps its natural width at the right.
                    PrexText(
                        text = label,
                        modifier = Modifier.weight(1f),
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.color.neutral3,
                        textAlign = TextAlign.Start
                    )

                    Spacer(Modifier.width(12.dp))

                    PrexText(
                        text = value,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral2
                    )
                }
            }
        }
    }
}
