/*
 * Builds the Insights tab screen from the ro state flow of InsightViewModel. The screen is one
 * scrolling list: a page title, a market news header and section, a feed section header, then
 * either the feed rows or an empty state, and finally a loading footer. InsightPage collects the
 * state, owns the list scroll state, and provides model.userAction through
 * LocalInsightPageUserAction, so nested composables can send clicks, refresh and load-more
 * requests back to the model. The top bar title shows only after the list scrolls past its first
 * row and no VIP tooltip is visible. Reselecting the bottom navigation tab scrolls the list back
 * to the top.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.composeutils.sideEffect.OneShotLaunchedEffect
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.BottomNavigationItemReselectFlow
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventItemInForHorizontalPager
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventItemRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItemForHorizontalPager
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItemRO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bottomNavigationPadding
import com.fenrolix.core.ext.LoadMore
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper

import kotlinx.coroutines.flow.collectLatest

@Composable
fun InsightPage(model: InsightViewModel = hiltViewModel()) {
    // Kept as a State object rather than only its value, so the derived title check, the app bar
    // and the dispose handler can read roState.value later and see the newest ro instead of this
    // snapshot.
    val roState = model.ro.collectAsStateWithLifecycle()
    val ro = roState.value
    val lazyListState = rememberLazyListState()
    // Remembered again whenever the tooltip flag changes, and derivedStateOf emits only when the
    // boolean result changes, so scrolling within the same row does not recompose the app bar.
    // Example: first visible index 0 gives false; index 2 with no tooltip gives true; index 2 with
    // the tooltip showing gives false.
    val pageTitleVisible by remember(ro.showDiscoverVIPBenefitToolTip) {
        derivedStateOf {
            val isScrolled = lazyListState.firstVisibleItemIndex > 0
            /*
            hide top bar page title during discover vip benefit tooltip is visible
             */
            isScrolled && roState.value.showDiscoverVIPBenefitToolTip.not()
        }
    }

    // Keyed on the list state, so the collector restarts only if a new list state is remembered.
    // collectLatest cancels a scroll animation that is still running when another reselect
    // arrives, and the new animation starts from wherever the list stopped.
    LaunchedEffect(lazyListState) {
        BottomNavigationItemReselectFlow.collectLatest { lazyListState.animateScrollToItem(0) }
    }

    // Read during composition so the onDispose callback below, which runs outside composition, can
    // still use the helper.
    val localAnalyticsHelper = LocalAnalyticsHelper.current
    OneShotLaunchedEffect {
        localAnalyticsHelper.sendEvent(AnalyticsEvent.InsightsTabView)
    }

    // Keyed on a constant, so the effect is set up once and onDispose runs only when InsightPage
    // leaves composition. It passes roState rather than ro so the handler reads the last emitted
    // state.
    DisposableEffect(true) {
        onDispose {
            InsightPageOnDispose(
                analyticsHelper = localAnalyticsHelper,
                lazyListState = lazyListState,
                roState = roState
            ).dispose()
        }
    }

    // The block runs on every ON_RESUME, so onResume is called when the page first resumes and
    // again after each return from the paused state.
    LifecycleResumeEffect(true) {
        model.userAction.onResume()
        onPauseOrDispose {
            // nothing to release when the page pauses
        }
    }

    // InsightPageContent, MarketNewsItem and EconomicEventItem all read
    // LocalInsightPageUserAction.current. They only receive model.userAction when composed inside
    // this provider.
    CompositionLocalProvider(LocalInsightPageUserAction provides model.userAction) {
        PrexScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(PrexTheme.fdsColor.contentDefaultLevel0)
                .bottomNavigationPadding(),
            topBar = {
                insightPageAppBar(
                    viewModel = model,
                    roState = roState,
                    pageTitleVisibleState = rememberUpdatedState(pageTitleVisible),
                )
            },
            content = { paddingValues ->
                InsightPageContent(
                    modifier = Modifier.padding(paddingValues),
                    ro = roState.value,
                    lazyListState = lazyListState,
                )
            }
        )
    }
}

/**
 * Row order matters here, because InsightPage treats first visible index 0 as the title row when
 * deciding whether the top bar title shows.
 */
@Composable
internal fun InsightPageContent(
    modifier: Modifier = Modifier,
    ro: InsightPageRO,
    lazyListState: LazyListState
) {
    val userAction = LocalInsightPageUserAction.current

    // The local flag is set to true on pull, and the indicator follows the model's value. Keying on
    // ro.isRefreshing resets it to the model's value whenever that value changes.
    var isRefreshing by remember(ro.isRefreshing) {
        mutableStateOf(ro.isRefreshing)
    }

    // Load-more is attached only while the model reports more pages and at least one feed exists,
    // so an empty first page never requests paging. The same condition gates the loading footer at
    // the end of the list.
    if (ro.feedList.hasNext && ro.feedList.feeds.isNotEmpty()) {
        LoadMore(state = lazyListState, limitCount = 4) {
            userAction.onLoadMoreFeeds()
        }
    }

    // A pull sets the local flag and asks the model to refresh. The spinner then stays up for as
    // long as ro.isRefreshing is true.
    PullToRefreshBox(
        isRefreshing = ro.isRefreshing,
        onRefresh = {
            isRefreshing = true
            userAction.onRefresh()
        },
    ) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 24.dp,
            )
        ) {
            // Row 0. Once it scrolls off, firstVisibleItemIndex becomes 1 and the top bar title
            // can appear.
            item {
                with(InsightPageTitle(ro)) { invoke() }
            }

            item {
                with(InsightPageMarketNewsTitle(
                    ro = ro,
                    userAction = userAction,
                )) { invoke() }
            }

            item {
                InsightPageMarketNewsSection(
                    ro = ro,
                )
            }

            item {
                InsightPageLambdas.sectionHeader(this)
            }

            // A single empty-state row replaces the feed rows, so the list still has a row after
            // the feed section header.
            if (ro.feedList.feeds.isEmpty()) {
                item {
                    FeedsEmpty()
                }
            } else {
                // Each row receives its index together with the whole feed list and ro, rather
                // than only the single feed value that itemsIndexed supplies.
                itemsIndexed(
                    items = ro.feedList.feeds,
                ) { index, feed ->
                    InsightPageFeedItem(
                        index = index,
                        items = ro.feedList.feeds,
                        userAction = userAction,
                        ro = ro,
                    )
                }
            }

            // Shown only while more pages exist and some feeds are already listed, matching the
            // condition that attaches LoadMore above.
            if (ro.feedList.feeds.isNotEmpty() && ro.feedList.hasNext) {
                item {
                    InsightPageLambdas.loadingFooter(this)
                }
            }
        }
    }
}

/**
 * Fills the pager page on a rounded level-1 background. The text link click is routed to the user
 * action with its value, and the trade button is routed with both the news link and the title.
 */
@Composable
internal fun MarketNewsItem(ro: MarketNewsItemRO) {
    val userAction = LocalInsightPageUserAction.current
    MarketNewsItemForHorizontalPager(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(8.dp))
            .padding(16.dp),
        ro = ro,
        onClickTextButton = {
            userAction.onNewsLinkClicked(it)
        },
        onClickButton = { newsLink, title ->
            userAction.onNewsTradeButtonClicked(newsLink, title)
        }
    )


}

/**
 * Both callbacks take their values from the ro this item was composed with. canOrder reports the
 * event title and timestamp, and onConfirm also sends ro.defaultTradeSymbol as the symbol.
 */
@Composable
internal fun EconomicEventItem(ro: EconomicEventItemRO) {
    val userAction = LocalInsightPageUserAction.current
    EconomicEventItemInForHorizontalPager(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(8.dp))
            .padding(16.dp),
        ro = ro,
        canOrder = {
            userAction.onEconomicEventScheduleOrderButtonClicked(ro.title, ro.timestamp)
        },
        onConfirm = {
            userAction.onEconomicEventScheduleOrderConfirmButtonClicked(
                symbol = ro.defaultTradeSymbol,
                eventName = ro.title,
                eventTime = ro.timestamp,
            )
        }
    )
}

/**
 * Shows a centred 40 dp empty-state icon above a message, with 12 dp between them, across the full
 * available width.
 */
@Composable
internal fun MarketNewsEmpty() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexIcon(
            modifier = Modifier.size(40.dp),
            resId = R.drawable.icon_filled_no_result_empty_state,
        )

        PrexText(
            text = "No Market news yet",
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

/**
 * Uses the same layout as MarketNewsEmpty with a different message. It is composed as the only
 * feed row when ro.feedList.feeds is empty.
 */
@Composable
internal fun FeedsEmpty() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexIcon(
            modifier = Modifier.size(40.dp),
            resId = R.drawable.icon_filled_no_result_empty_state,
        )

        PrexText(
            text = "No feed updates yet",
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}
