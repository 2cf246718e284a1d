/*
 * Turns a market-news value object into a display object for the home screen and renders it as a
 * Compose list item. toRO copies the fields, writes the publish instant as a relative age or a
 * full date, wraps each chart number as ChartData and formats the percent change with its status.
 * HomeMarketNewsItem then lays out a header with the age, title and source, an optional footer
 * with symbol info, a small line chart and a Trade button, and closes with a divider. Clicks leave
 * only through the two callbacks, which receive the source link or the symbol. Icon, text, chart
 * line and pointer colours all come from the same PriceChangeStatus.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.ext.getStringWithPlusSign
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import java.math.RoundingMode
import com.fenrolix.core.component.chart.PointerEffectStyle
import com.fenrolix.core.component.chart.SimpleLineChart
import com.fenrolix.core.component.chart.rememberChartState
import com.fenrolix.core.ext.PriceChangeStatus
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonState

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * index is supplied by the caller and is not read from the VO. The age text is fixed here, so it
 * stays as computed until toRO runs again.
 */
fun MarketNewsItemVO.toRO(index: Int): HomeMarketNewsItemRO {
    return HomeMarketNewsItemRO(
        index = index,
        timestamp = this.timestamp,
        newsDateTime = this.dateTimeInstant.newsDateTimeString(),
        title = this.title,
        sourceName = this.sourceName,
        sourceLink = this.sourceLink,
        eventTimeIndex = this.eventTimeIndex,
        chartDataList = this.chartDataList.map {
            // Only yValue carries data; every point gets an empty xValue, so the chart relies on
            // list position for ordering.
            ChartData(
                xValue = "",
                yValue = it,
            )
        },
        priceChange = this.priceChangePct.getStringWithPlusSign(decimals = 2, mode = RoundingMode.DOWN, unit = PrexNumberUnit.Percent),
        priceChangeStatus = this.priceChangePct.priceChangeStatus(),
        symbol = this.symbol,
        displayShortName = this.displayShortName,
        icon = this.icon,
        visible = true,
    )
}

/**
 * Measures the age against the system clock. For example, 90 seconds gives inWholeMinutes 1 and
 * "Updated 1 min ago", 150 minutes gives inWholeHours 2 and "Updated 2 hours ago", and 24 hours or
 * more falls through to the full formatted date.
 */
private fun Instant.newsDateTimeString(): String {
    val diff = Clock.System.now().minus(this)
    return when {
        // Ages under one minute, and instants later than now (whose negative difference is also
        // below 1), all read as one minute.
        diff.inWholeMinutes < 1 -> "Updated 1 min ago"

        diff.inWholeMinutes < 60 -> {
            val minutes = diff.inWholeMinutes
            // Plural handling picks the unit text only, so 1 gives "min" and 2 to 59 give "mins";
            // the hour branch below works the same way.
            val unit = if (minutes == 1L) "min" else "mins"
            "Updated $minutes $unit ago"
        }

        diff.inWholeHours < 24 -> {
            val hours = diff.inWholeHours
            val unit = if (hours == 1L) "hour" else "hours"
            "Updated $hours $unit ago"
        }

        else -> {
            // From 24 hours on, the absolute timestamp is shown in the format the helper's name
            // describes instead of a relative age.
            this.formatMMMdyyyyHHmmssUTCxxx()
        }
    }
}

/**
 * The caller owns navigation. Tapping the source passes ro.sourceLink to onClickURL, and tapping
 * Trade passes ro.symbol to onClickTrade.
 */
@Composable
fun HomeMarketNewsItem(
    modifier: Modifier = Modifier,
    ro: HomeMarketNewsItemRO,
    onClickURL: (String) -> Unit,
    onClickTrade: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MarketNewsHeaderContent(
            ro = ro,
            onClickURL = onClickURL,
        )
        // When hasChart is false, the footer is skipped entirely: no chart, no symbol row and no
        // Trade button. The divider still follows.
        if (ro.hasChart) {
            MarketNewsFooterContent(
                ro = ro,
                onClickTrade = onClickTrade,
            )
        }
        PrexDivider(color = PrexTheme.fdsColor.borderDefaultLevel1)
    }
}

/**
 * Stacks the age, the title and the source 2dp apart inside 24dp of vertical padding.
 */
@Composable
private fun MarketNewsHeaderContent(
    modifier: Modifier = Modifier,
    ro: HomeMarketNewsItemRO,
    onClickURL: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 1. Newstime
        PrexText(
            text = ro.newsDateTime,
            modifier = Modifier.taid("market_news_updated"),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )

        // 2. NewsContent
        PrexText(
            text = ro.title,
            modifier = Modifier.taid("market_news_description"),
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE
        )

        // Both branches use the same test tag, so UI tests find the source the same way whether or
        // not it is clickable.
        if (ro.hasSourceLink) {
            TextButton(
                modifier = Modifier.taid("market_news_source_name_with_link"),
                onClick = { onClickURL(ro.sourceLink) },
                hierarchy = TextButtonHierarchy.Tertiary,
                size = TextButtonSize.Large,
                state = TextButtonState.Enabled,
            ) {
                Content(text = ro.sourceName)
            }
        } else {
            // 3. Source
            PrexText(
                text = ro.sourceName,
                modifier = Modifier.taid("market_news_source_name_with_link"),
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textStrongM,
            )
        }
    }
}

/**
 * Shows symbol info and the mini chart side by side, with the Trade button 24dp below.
 */
@Composable
private fun MarketNewsFooterContent(
    modifier: Modifier = Modifier,
    ro: HomeMarketNewsItemRO,
    onClickTrade: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            ChartSymbolInfo(ro = ro)
            // The chart state is remembered from ro.chartDataList, so the chart is built from the
            // same list that hasChart gates.
            val chartState = rememberChartState(list = ro.chartDataList)
            // The chart is fixed at 120 by 50dp. The fixed pointer marks eventTimeIndex, and the
            // line and pointer colours both follow priceChangeStatus.
            SimpleLineChart(
                modifier = Modifier
                    .then(Modifier.size(width = 120.dp, height = 50.dp))
                    .taid("market_news_small_chart"),
                state = chartState,
                lineColor = statusColor(ro.priceChangeStatus),
                showPointer = true,
                pointerEffectStyle = PointerEffectStyle.FIXED,
                pointerColor = tintColor(ro.priceChangeStatus),
                selectedIndex = ro.eventTimeIndex,
                showIndicator = true,
            )
        }

        // 4. Trade button
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("market_news_trade"),
            onClick = singleClickable { onClickTrade(ro.symbol) },
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        ) {
            PrexText(
                text = stringResource(R.string.Common_r250401_Trade),
                style = PrexTheme.typeScale.textStrongM
            )
        }
    }
}

/**
 * The symbol icon and short name sit on one row, and the status arrow and percent sit on the row
 * below.
 */
@Composable
private fun ChartSymbolInfo(
    modifier: Modifier = Modifier,
    ro: HomeMarketNewsItemRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 1. Symbol display name
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 1.1. Symbol Icon
            SymbolImage(
                modifier = Modifier.size(24.dp),
                model = ro.icon,
            )
            // The test tag is built from the display name, so each symbol's label gets its own
            // tag.
            PrexText(
                text = ro.displayShortName,
                modifier = Modifier.taid(Accessibility.marketNewsTickerName(ro.displayShortName)),
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // 2. Symbol percent change
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Not every status needs to supply an icon; when icon() returns null, only the percent
            // text is drawn.
            ro.priceChangeStatus.icon()?.let { icon ->
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = icon,
                    tint = statusColor(ro.priceChangeStatus),
                )
            }
            // priceChange was formatted in toRO with two decimals under RoundingMode.DOWN, so a
            // change of 1.239 shows as 1.23 rather than 1.24.
            PrexText(
                text = ro.priceChange,
                style = PrexTheme.typeScale.textRegularL,
                color = statusColor(ro.priceChangeStatus),
            )
        }
    }
}

/**
 * The when has no else branch, so it must cover every PriceChangeStatus value to compile. ZERO
 * uses the neutral content colour.
 */
@Composable
private fun statusColor(status: PriceChangeStatus): Color = when (status) {
    PriceChangeStatus.UP -> PrexTheme.fdsColor.contentStatePositive
    PriceChangeStatus.DOWN -> PrexTheme.fdsColor.contentStateNegative
    PriceChangeStatus.ZERO -> PrexTheme.fdsColor.contentDefaultLevel4
}

/**
 * Supplies the softer buy or sell tint used for the chart pointer, with the hover background for
 * ZERO.
 */
@Composable
private fun tintColor(status: PriceChangeStatus): Color = when (status) {
    PriceChangeStatus.UP -> PrexTheme.fdsColor.bgAccentBuyTint
    PriceChangeStatus.DOWN -> PrexTheme.fdsColor.bgAccentSellTint
    PriceChangeStatus.ZERO -> PrexTheme.fdsColor.bgInteractionHover
}

/**
 * Renders two variants of the shared preview data, stacked 24dp apart.
 */
@Preview
@Composable
fun HomeMarketNewsItem_Preview(
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This variant uses an empty chartDataList, so the footer depends on how hasChart treats
        // an empty list.
        HomeMarketNewsItem(
            ro = HomeMarketNewsItemRO.preview.copy(chartDataList = emptyList()),
            onClickURL = {},
            onClickTrade = {},
        )
        // This variant sets a non-empty sourceLink, so the source can be shown as a text button.
        HomeMarketNewsItem(
            ro = HomeMarketNewsItemRO.preview.copy(sourceLink = "hasLink"),
            onClickURL = {},
            onClickTrade = {},
        )
    }
}
