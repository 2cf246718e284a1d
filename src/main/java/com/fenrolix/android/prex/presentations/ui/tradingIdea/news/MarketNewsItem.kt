/*
 * Turns market news value objects into render objects and draws them as Compose news cards. toRO
 * makes the 1-based index, a relative "Updated …" label, chart points and an unsigned percent with
 * a separate PriceChangeStatus. MarketNewsItem (list) and MarketNewsItemForHorizontalPager both
 * draw MarketNewsHeaderContent, and only when ro.hasChart do they add MarketNewsFooterContent with
 * a sparkline and trade button. Clicks travel up as callbacks: the source button passes
 * ro.sourceLink, and the trade button passes ro.title and ro.symbol. statusColor and tintColor map
 * the status to theme colors, so the chart, arrow and percent text match.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.tradingIdea.Accessibility
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.chart.ChartData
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
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonState
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The index is shifted to start at 1, so toRO(0) yields index 1, and every test tag built from
 * ro.index uses that value. priceChange drops the sign through abs(), while priceChangeStatus
 * keeps the direction: a change of -2.5 becomes an unsigned percent string plus status DOWN, and
 * the card shows the direction through the arrow icon and color. Each chart point is wrapped in
 * ChartData with an empty label.
 */
fun MarketNewsItemVO.toRO(index: Int) = MarketNewsItemRO(
    index = index + 1,
    timestamp = timestamp,
    newsDateTime = dateTimeInstant.newsDateTimeString(),
    title = title,
    sourceName = sourceName,
    sourceLink = sourceLink,
    eventTimeIndex = eventTimeIndex,
    chartDataList = chartDataList.map { ChartData("", it) },
    priceChange = priceChangePct.abs().toPercentString(),
    priceChangeStatus = priceChangePct.priceChangeStatus(),
    symbol = symbol,
    displayShortName = displayShortName,
    icon = icon,
)

/**
 * The clock is read once, when toRO runs, so the label does not advance until the item is mapped
 * again. For example, 90 seconds gives inWholeMinutes 1, so "Updated 1 min ago". 150 minutes gives
 * inWholeHours 2, so "Updated 2 hours ago". From 24 hours on, the absolute formatted date is used.
 * Any duration under one minute, including a negative one for an instant in the future, falls into
 * the first branch.
 */
private fun Instant.newsDateTimeString(): String {
    val duration = Clock.System.now() - this
    return when {
        duration.inWholeMinutes < 1 -> "Updated 1 min ago"
        duration.inWholeMinutes < 60 -> "Updated ${duration.inWholeMinutes} ${if (duration.inWholeMinutes == 1L) "min" else "mins"} ago"
        duration.inWholeHours < 24 -> "Updated ${duration.inWholeHours} ${if (duration.inWholeHours == 1L) "hour" else "hours"} ago"
        else -> formatMMMdyyyyHHmmssUTCxxx()
    }
}

/**
 * Icon plus "News" label, shared by the section title and by each pager page.
 */
@Composable
private fun MarketNewsHeader() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            resId = R.drawable.ic_chat_fill,
            modifier = Modifier.size(20.dp),
            tint = PrexTheme.fdsColor.contentDefaultLevel4
        )
        PrexText(
            text = "News",
            modifier = Modifier.taid("news_title"),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS
        )
    }
}

/**
 * Section intro: the shared header above a fixed description line.
 */
@Composable
fun MarketNewsTitle(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MarketNewsHeader()

        // maxLines is Int.MAX_VALUE so the description may wrap to as many lines as it needs.
        PrexText(
            modifier = Modifier.taid("news_description"),
            text = "Stay updated with trending crypto news.  Some are linked to relevant tickers for real-time market insights.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
        )
    }
}

/**
 * List variant: the header content gets 24dp of vertical padding, and a divider closes every item,
 * so stacked items stay separated.
 */
@Composable
fun MarketNewsItem(
    modifier: Modifier = Modifier,
    ro: MarketNewsItemRO,
    onClickTextButton: (String) -> Unit,
    onClickButton: (title: String, symbol: String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        MarketNewsHeaderContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            ro = ro,
            onClickTextButton = { onClickTextButton(it) },
        )

        // Without a chart, the sparkline, symbol info and trade button are all omitted, and the
        // item ends at the source line and divider.
        if (ro.hasChart) {
            MarketNewsFooterContent(
                ro = ro,
                onClickButton = { onClickButton(ro.title, ro.symbol) },
            )
        }

        PrexDivider(
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )
    }
}

/**
 * Pager variant: each page repeats the News header and has no divider. It tells the header content
 * when there is no chart, so the layout can fill the page height instead of the footer doing so.
 */
@Composable
fun MarketNewsItemForHorizontalPager(
    modifier: Modifier = Modifier,
    ro: MarketNewsItemRO,
    onClickTextButton: (String) -> Unit,
    onClickButton: (title: String, symbol: String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        MarketNewsHeader()
        Spacer(modifier = Modifier.height(16.dp))

        MarketNewsHeaderContent(
            modifier = Modifier.fillMaxWidth(),
            ro = ro,
            onClickTextButton = { onClickTextButton(it) },
            hasNoChart = !ro.hasChart,
        )

        // The spacers above and below the footer exist only with a chart, so a chartless page gets
        // no extra 16dp gaps.
        if (ro.hasChart) {
            Spacer(modifier = Modifier.height(16.dp))
            // The Box fills the remaining space and pins the footer to its top-start corner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                MarketNewsFooterContent(
                    ro = ro,
                    onClickButton = { onClickButton(ro.title, ro.symbol) },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Stacks the update label, the title (allowed unlimited lines) and the source. Each element's test
 * tag is derived from ro.index through Accessibility.
 */
@Composable
private fun MarketNewsHeaderContent(
    modifier: Modifier = Modifier,
    ro: MarketNewsItemRO,
    hasNoChart: Boolean = false,
    onClickTextButton: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        PrexText(
            modifier = Modifier.taid(Accessibility.newsUpdated(ro.index)),
            text = ro.newsDateTime,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )

        PrexText(
            modifier = Modifier.taid(Accessibility.newsDescription(ro.index)),
            text = ro.title,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )

        // The weighted Spacer takes the leftover vertical space in the column, pushing the source
        // line toward the bottom when no chart follows.
        if (hasNoChart) {
            Spacer(modifier = Modifier.weight(1f))
        }

        // Both branches use the same newsResearch tag, so the source element is found under one
        // tag whether or not it is tappable. Only the link branch reports ro.sourceLink through
        // onClickTextButton.
        if (ro.hasSourceLink) {
            TextButton(
                modifier = Modifier.taid(Accessibility.newsResearch(ro.index)),
                hierarchy = TextButtonHierarchy.Tertiary,
                onClick = { onClickTextButton(ro.sourceLink) },
                size = TextButtonSize.Large,
                state = TextButtonState.Enabled,
                content = {
                    Content(
                        text = ro.sourceName,
                    )
                }
            )
        } else {
            PrexText(
                modifier = Modifier.taid(Accessibility.newsResearch(ro.index)),
                text = ro.sourceName,
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }
    }

}

/**
 * Draws a row with the symbol info on the left and a fixed 120x50dp sparkline on the right, then a
 * full-width trade button. It adds 24dp of bottom padding and 24dp between the row and the button.
 */
@Composable
private fun MarketNewsFooterContent(
    modifier: Modifier = Modifier,
    ro: MarketNewsItemRO,
    onClickButton: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            ChartSymbolInfo(
                ro = ro,
            )

            // selectedIndex is ro.eventTimeIndex, so the fixed pointer marks the point matching
            // the news event. The line uses the status color and the pointer uses the lighter tint
            // color for the same status.
            SimpleLineChart(
                modifier = Modifier
                    .size(width = 120.dp, height = 50.dp)
                    .taid(Accessibility.newsSmallChart(ro.index)),

                state = rememberChartState(ro.chartDataList),
                lineColor = statusColor(ro.priceChangeStatus),
                showIndicator = true,
                pointerEffectStyle = PointerEffectStyle.FIXED,
                pointerColor = tintColor(ro.priceChangeStatus),
                selectedIndex = ro.eventTimeIndex,
                showPointer = true
            )
        }
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid(Accessibility.newsTrade(ro.index)),
            onClick = singleClickable {
                onClickButton()
            },
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = "Go to trade")
            }
        )
    }

}

/**
 * Two rows: the symbol image and short name, which ellipsizes when too long, then the direction
 * arrow and the unsigned percent.
 */
@Composable
private fun ChartSymbolInfo(
    modifier: Modifier = Modifier,
    ro: MarketNewsItemRO,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SymbolImage(
                modifier = Modifier.size(24.dp),
                model = ro.icon,
            )
            PrexText(
                modifier = Modifier.taid(
                    Accessibility.newsTickerName(
                        ro.index,
                        ro.displayShortName
                    )
                ),
                text = ro.displayShortName,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // icon() returns a nullable resource id. When it is null, only the percent text is
            // drawn.
            ro.priceChangeStatus.icon()?.let {
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = it,
                    tint = statusColor(ro.priceChangeStatus)
                )
            }

            PrexText(
                text = ro.priceChange,
                color = statusColor(ro.priceChangeStatus),
                style = PrexTheme.typeScale.textRegularL,
            )
        }
    }
}

/**
 * The when covers the three PriceChangeStatus values with no else branch, so a new status value
 * must get a branch here and in tintColor. It is composable because it reads PrexTheme.
 */
@Composable
private fun statusColor(priceChangeStatus: PriceChangeStatus) = when (priceChangeStatus) {
    PriceChangeStatus.UP -> PrexTheme.fdsColor.contentStatePositive
    PriceChangeStatus.DOWN -> PrexTheme.fdsColor.contentStateNegative
    PriceChangeStatus.ZERO -> PrexTheme.fdsColor.contentDefaultLevel4
}

/**
 * Background-style tints used for the chart pointer, paired one-for-one with the statusColor
 * branches.
 */
@Composable
private fun tintColor(priceChangeStatus: PriceChangeStatus) = when (priceChangeStatus) {
    PriceChangeStatus.UP -> PrexTheme.fdsColor.bgAccentBuyTint
    PriceChangeStatus.DOWN -> PrexTheme.fdsColor.bgAccentSellTint
    PriceChangeStatus.ZERO -> PrexTheme.fdsColor.bgInteractionHover
}

@Composable
fun MarketNewsTitle_Preview() {
    MarketNewsTitle()
}

/**
 * Two cards side by side: the first is built with an empty chartDataList, and the second sets a
 * non-empty sourceLink so the tappable source button can be seen.
 */
@Composable
fun MarketNewsItem_Preview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MarketNewsItem(
            ro = MarketNewsItemRO.preview.copy(
                chartDataList = emptyList(),
            ),
            onClickTextButton = {},
            onClickButton = { _, _ -> },
        )

        MarketNewsItem(
            ro = MarketNewsItemRO.preview.copy(
                sourceLink = "hasLink",
            ),
            onClickTextButton = {},
            onClickButton = { _, _ -> },
        )
    }
}
