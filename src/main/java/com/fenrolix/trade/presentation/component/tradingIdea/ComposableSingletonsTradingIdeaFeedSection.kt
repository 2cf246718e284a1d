/*
 * Provides three composables that each lay out TradingIdeaFeedSection inside a top- and
 * start-aligned Column, fed with preview data. The first uses the full preview. The second swaps
 * in the empty market news model. The third swaps in the empty economic event model. This way each
 * state of the section can be rendered on its own.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val tradingIdeaFeedSectionLambda1: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            TradingIdeaFeedSection(
                ro = TradingIdeaFeedSectionRO.preview,
                onItemView = {},
                economicEventFilter = { _, _ -> true },
                onEconomicEventClick = { _, _, _, _ -> },
                onMarketNewsClick = { _ -> },
                onMarketNewsItemClick = { _, _, _ -> },
                onSeeAllClick = {},
            )
        },
    )
}

internal val tradingIdeaFeedSectionLambda2: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            TradingIdeaFeedSection(
                ro = TradingIdeaFeedSectionRO.preview.copy(
                    marketNewsRO = HomeMarketNewsItemRO.empty,
                ),
                onItemView = {},
                economicEventFilter = { _, _ -> true },
                onEconomicEventClick = { _, _, _, _ -> },
                onMarketNewsClick = { _ -> },
                onMarketNewsItemClick = { _, _, _ -> },
                onSeeAllClick = {},
            )
        },
    )
}

internal val tradingIdeaFeedSectionLambda3: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            TradingIdeaFeedSection(
                ro = TradingIdeaFeedSectionRO.preview.copy(
                    economicEventRO = HomeEconomicEventItemRO.empty,
                ),
                onItemView = {},
                economicEventFilter = { _, _ -> true },
                onEconomicEventClick = { _, _, _, _ -> },
                onMarketNewsClick = { _ -> },
                onMarketNewsItemClick = { _, _, _ -> },
                onSeeAllClick = {},
            )
        },
    )
}
