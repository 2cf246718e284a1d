/*
 * Shows the market news section. When the section has content, it draws a pager whose height
 * matches its tallest non-empty page, with spacers around it; otherwise it draws an empty-state
 * view with fixed spacing. Both pages are first measured in a SubcomposeLayout only to learn their
 * heights, and the pager is then measured at exactly that height.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.InsightPageMarketNewsSection(ro: InsightPageRO) {
    if (ro.isMarketNewsSectionIsNotEmpty) {
        val pagerState = rememberPagerState { ro.marketNewsSectionItemCount }
        val density = LocalDensity.current
        Spacer(modifier = Modifier.height(12.dp))
        // Each subcompose slot needs its own id and must emit at least one node, since first()
        // throws on an empty list.
        SubcomposeLayout { constraints ->
            val marketNewsPlaceable =
                subcompose("marketNews") { MeasuredMarketNews(ro).invoke() }
                    .first()
                    .measure(constraints.copy(minHeight = 0, maxHeight = constraints.maxHeight))
            val economicEventPlaceable =
                subcompose("economicEvent") { MeasuredEconomicEvent(ro).invoke() }
                    .first()
                    .measure(constraints.copy(minHeight = 0, maxHeight = constraints.maxHeight))
            // The pager takes the height of the taller non-empty page.
            val finalHeight =
                maxOf(
                    if (ro.marketNews.isNotEmpty()) marketNewsPlaceable.height else 0,
                    if (ro.economicEvent.isNotEmpty()) economicEventPlaceable.height else 0,
                ).coerceIn(constraints.minHeight, constraints.maxHeight)
            // The height is converted to dp for the pager; for example, 300px at density 2 gives
            // 150dp.
            val minItemHeightDp = with(density) { finalHeight.toDp() }
            val container =
                subcompose("pagerLayout") { MarketNewsPager(minItemHeightDp, ro, pagerState).invoke() }
                    .first()
                    .measure(constraints.copy(minHeight = finalHeight, maxHeight = finalHeight))
            // The two probe placeables are never placed; only the pager is laid out, at the
            // origin.
            layout(container.width, container.height) {
                container.placeRelative(0, 0)
            }
        }
        Spacer(modifier = Modifier.height(40.dp))
    } else {
        Spacer(modifier = Modifier.height(60.dp))
        MarketNewsEmpty()
        Spacer(modifier = Modifier.height(88.dp))
    }
}
