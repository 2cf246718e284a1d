/*
 * Renders the trading-ideas feed screen: a scaffold with a back-navigating app bar around a
 * pull-to-refresh list that holds an economic-events section and market news entries.
 * TradingIdeaFeedPage collects the view model's ro state and passes it, together with the model's
 * userAction, down to ListContent. Every click, refresh and page-start signal in the list goes to
 * that action object, so the composables hold no feed state of their own and redraw whenever ro
 * emits.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsTitle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItem
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid

@Composable
internal fun TradingIdeaFeedPage(
    initialEconomicEventsExpandIndexes: Set<Int> = setOf(),
    model: TradingIdeaFeedViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so ro stops updating while the screen is below STARTED and
    // picks up the latest value on return.
    val ro by model.ro.collectAsStateWithLifecycle()

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = { model.navigateUp() },
                    modifier = Modifier.taid("back_icon")
                ),
                title = { Text(text = "Trading Ideas") }
            )
        }
    ) {
        ListContent(
            ro,
            model.userAction,
            initialEconomicEventsExpandIndexes
        )
    }
}

@Composable
private fun ListContent(
    ro: TradingIdeaFeedPageRO,
    action: UserAction,
    initialEconomicEventsExpandIndexes: Set<Int>,
) {
    // Runs on every ON_START, not only the first composition, so coming back from the background
    // or another screen calls onPageStarted again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        action.onPageStarted()
    }
    // The refreshing flag comes from ro, so the spinner stays until the model reports isRefreshing
    // false; onRefresh only forwards the request.
    val state = rememberPullRefreshState(refreshing = ro.isRefreshing, onRefresh = { action.onRefresh() })

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().pullRefresh(state),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
        ){
            if (ro.feedRO.hasEvents) {
                item {
                    // initialEconomicEventsExpandIndexes arrives unchanged from the page parameter
                    // and defaults to an empty set.
                    EconomicEventsSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .prexPlaceholder(ro.showPlaceHolder),
                        ro.feedRO.eventSectionRO,
                        initialEconomicEventsExpandIndexes,
                        onTitleClick = action::onEconomicEventSeeAllButtonClick,
                        onItemClick = action::onEconomicEventToggleExpand,
                        isChecked = action::onEconomicEventOrderClick,
                        onTradeClick = action::onEconomicEventConfirmClick,
                    )

                    // The gap sits inside the events item and only when news follows, so an
                    // events-only feed has no trailing space.
                    if (ro.feedRO.hasNews) {
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }

            if (ro.feedRO.hasNews) {
                item {
                    MarketNewsTitle(
                        modifier = Modifier.taid("trading_idea_section_title")
                    )
                }

                val marketNews = ro.feedRO.marketNews

                // marketNews is read once per composition, so each index looks up an entry in the
                // same list whose size set the count.
                items(count = marketNews.size) { index ->
                    val marketNewsItemRO = marketNews[index]
                    MarketNewsItem(
                        ro = marketNewsItemRO,
                        onClickTextButton = action::onMarketNewsItemSourceLinkClick,
                        onClickButton = action::onMarketNewsItemTradeButtonClick
                    )
                }
            }
        }
        // Declared after the LazyColumn inside the Box, so it draws on top of the list at the top
        // centre and shares the list's pull state.
        PullRefreshIndicator(ro.isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
