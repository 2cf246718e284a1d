/*
 * Renders the "Market News" block of a trading-idea feed with Jetpack Compose. A mapping turns a
 * TradingIdeaFeedVO into a render object that holds only the first economic event and the first
 * market news item, or empty placeholders when a list has none. TradingIdeaFeedSection stacks a
 * header, an economic-event subsection, a news subsection and a "See all" row. It hands each tap
 * to caller-supplied lambdas, together with fields read from the item on screen. Each subsection
 * draws nothing unless its visible flag is set, and three previews cover both, events only and
 * news only.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

/**
 * Uses firstOrNull on each list, so any items after the first are dropped and each mapped item
 * gets index 0. An empty list falls back to the matching companion empty object rather than null,
 * so the section always receives two non-null render objects.
 */
fun TradingIdeaFeedVO.toRO(): TradingIdeaFeedSectionRO {
    return TradingIdeaFeedSectionRO(
        economicEventRO = economicEvents.firstOrNull()?.toRO(0) ?: HomeEconomicEventItemRO.empty,
        marketNewsRO = marketNews.firstOrNull()?.toRO(0) ?: HomeMarketNewsItemRO.empty
    )
}

/**
 * Only wires layout and callbacks; it keeps no state of its own, so what appears depends entirely
 * on ro and its two visible flags.
 */
@Composable
fun TradingIdeaFeedSection(
    modifier: Modifier = Modifier,
    ro: TradingIdeaFeedSectionRO,
    onItemView: () -> Unit,
    economicEventFilter: (String, String) -> Boolean,
    onEconomicEventClick: (index: Int, symbol: String, title: String, timestamp: String) -> Unit,
    onMarketNewsClick: (String) -> Unit,
    onMarketNewsItemClick: (index: Int, title: String, symbol: String) -> Unit,
    onSeeAllClick: () -> Unit,
) {
    // Reports the section as viewed once, on first composition.
    LaunchedEffect(true) {
        // The key is the constant true, so a new ro or new callbacks on recomposition do not fire
        // this again. Only leaving and re-entering composition repeats it.
        onItemView()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        PrexText(
            modifier = Modifier.fillMaxWidth().taid("market_market_news_title"),
            text = "Market News",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The lambdas are re-wrapped before forwarding, and the filter receives the event title as
        // its first argument together with the timestamp.
        EconomicEventSection(
            ro = ro.economicEventRO,
            economicEventFilter = { eventName, timestamp ->
                economicEventFilter(eventName, timestamp)
            },
            onEconomicEventClick = { index, symbol, title, timestamp ->
                onEconomicEventClick(index, symbol, title, timestamp)
            },
        )
        // The 24dp gap appears only when both subsections show. For example, with only news
        // visible, the news title follows straight after the 32dp spacer above.
        if (ro.economicEventRO.visible && ro.marketNewsRO.visible) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Both callbacks read ro.marketNewsRO when tapped rather than taking arguments. The URL
        // tap sends sourceLink, and the item tap sends index, title, symbol, which is a different
        // order from the event callback's symbol-then-title.
        MarketNewsSection(
            ro = ro.marketNewsRO,
            onNewsClick = {
                onMarketNewsClick(ro.marketNewsRO.sourceLink)
            },
            onNewsItemClick = {
                onMarketNewsItemClick(
                    ro.marketNewsRO.index,
                    ro.marketNewsRO.title,
                    ro.marketNewsRO.symbol,
                )
            },
        )
        // Shown in every case, including when both subsections are hidden, so the block never
        // collapses below the header and this row.
        SeeAllButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .singleClickable { onSeeAllClick() },
        )
    }
}

@Composable
private fun EconomicEventSection(
    ro: HomeEconomicEventItemRO,
    economicEventFilter: (eventName: String, timestamp: String) -> Boolean,
    onEconomicEventClick: (index: Int, symbol: String, title: String, timestamp: String) -> Unit,
) {
    // When visible is false the function emits nothing, so no title or item takes up space.
    if (ro.visible) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            EconomicEventsTitle()
            // Passed positionally: the first lambda applies the caller's filter to this item's
            // title and timestamp, and the second reports index, defaultTradeSymbol, title and
            // timestamp on tap.
            HomeEconomicEventItem(
                ro,
                {
                    economicEventFilter(ro.title, ro.timestamp)
                },
                {
                    onEconomicEventClick(ro.index, ro.defaultTradeSymbol, ro.title, ro.timestamp)
                }
            )
        }
    }
}

@Composable
private fun EconomicEventsTitle(modifier: Modifier = Modifier) {
    // Icon and label sit 8dp apart and are centred vertically, matching the news title row below.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.global_trend_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        PrexText(
            modifier = Modifier.taid("market_economic_event_title"),
            text = "Economic events",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
    }
}

@Composable
private fun MarketNewsSection(
    ro: HomeMarketNewsItemRO,
    onNewsClick: () -> Unit,
    onNewsItemClick: () -> Unit,
) {
    // Same visibility gate as the event subsection: a hidden news item leaves no title or spacing
    // behind.
    if (ro.visible) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HomeMarketNewsTitle()
            // onClickURL is routed to the link callback and onClickTrade to the item callback;
            // swapping them would send the source link where the index, title and symbol are
            // expected.
            HomeMarketNewsItem(
                ro = ro,
                onClickURL = { onNewsClick() },
                onClickTrade = { onNewsItemClick() },
            )
        }
    }
}

@Composable
private fun HomeMarketNewsTitle(modifier: Modifier = Modifier) {
    // Same layout as the economic-events title, with a newspaper icon and the shorter "News"
    // label.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.newspaper_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        PrexText(
            modifier = Modifier.taid("market_news_title"),
            text = "News",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
    }
}

@Composable
private fun SeeAllButton(modifier: Modifier = Modifier,) {
    // The label and chevron are centred as a pair, with an 8dp spacer between them, across the
    // full width the caller's modifier gives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            modifier = Modifier.taid("see_all_economic_events_news"),
            text = "See all Market news",
            color = PrexTheme.fdsColor.contentAccentInfo,
            style = PrexTheme.typeScale.textStrongM,
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.chevron_right_icon,
            tint = PrexTheme.fdsColor.contentAccentInfo,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TradingIdeaFeedSection_Preview() {
    // Creates a sheet state and a SheetController remembered against it, so the controller is
    // rebuilt only if the state instance changes.
    val state = rememberBottomSheetState()
    val sheetController = remember(state) { SheetController(state) }
    PrexTheme {
        // Provides the controller through localSheetController so that content under this preview
        // reads it from the composition local.
        CompositionLocalProvider(
            localSheetController provides sheetController,
        ) {
            TradingIdeaFeedSection(
                modifier = Modifier,
                ro = TradingIdeaFeedSectionRO(
                    economicEventRO = HomeEconomicEventItemRO.preview.copy(visible = true),
                    marketNewsRO = HomeMarketNewsItemRO.preview.copy(visible = true),
                ),
                onItemView = {},
                economicEventFilter = { _, _ ->
                    true
                },
                onEconomicEventClick = { _, _, _, _ -> },
                onMarketNewsClick = {},
                onMarketNewsItemClick = { _, _, _ -> },
                onSeeAllClick = {},
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TradingIdeaFeedSection_Only_EconomicEvent_Preview() {
    val state = rememberBottomSheetState()
    val sheetController = remember(state) { SheetController(state) }
    PrexTheme {
        CompositionLocalProvider(
            localSheetController provides sheetController,
        ) {
            TradingIdeaFeedSection(
                modifier = Modifier,
                ro = TradingIdeaFeedSectionRO(
                    economicEventRO = HomeEconomicEventItemRO.preview.copy(visible = true),
                    marketNewsRO = HomeMarketNewsItemRO.preview.copy(visible = false),
                ),
                onItemView = {},
                economicEventFilter = { _, _ ->
                    true
                },
                onEconomicEventClick = { _, _, _, _ -> },
                onMarketNewsClick = {},
                onMarketNewsItemClick = { _, _, _ -> },
                onSeeAllClick = {},
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TradingIdeaFeedSection_Only_MarketNews_Preview() {
    val state = rememberBottomSheetState()
    val sheetController = remember(state) { SheetController(state) }
    PrexTheme {
        CompositionLocalProvider(
            localSheetController provides sheetController,
        ) {
            TradingIdeaFeedSection(
                modifier = Modifier,
                ro = TradingIdeaFeedSectionRO(
                    economicEventRO = HomeEconomicEventItemRO.preview.copy(visible = false),
                    marketNewsRO = HomeMarketNewsItemRO.preview.copy(visible = true),
                ),
                onItemView = {},
                economicEventFilter = { _, _ ->
                    true
                },
                onEconomicEventClick = { _, _, _, _ -> },
                onMarketNewsClick = {},
                onMarketNewsItemClick = { _, _, _ -> },
                onSeeAllClick = {},
            )
        }
    }
}
