/*
 * Lays out the order form's scrollable contents under the bottom sheet's peek area. The contents
 * are a banner, a price header, a sticky tab bar, and then the body of whichever contents tab is
 * selected. OrderFormContents picks a container per tab: pull-to-refresh for Events and Social,
 * plus paging effects and a post bar for Social, and a plain list for the rest. Every container
 * fills its LazyColumn through commonListItems. That function emits the shared top items and then
 * calls orderFormContentsTab, statsContent and eventsContent, which append tab-specific items in a
 * fixed order. All lists use the same scroll state from the animation state, and user gestures are
 * forwarded to OrderUserAction.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.prex.ext.lastVisibleItemIndex
import com.fenrolix.android.prex.presentations.ui.order.OrderTraceAction
import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction
import com.fenrolix.android.prex.presentations.ui.order.minChartHeight
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.EmptySocialFeed
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedItemRO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedSymbolLivePnlShoutOut
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.LocalFeedSlotProvider
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.PostComment
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.SymbolLeaderboardTopTraders
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.TopTradersPositionRatio
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.rememberFeedPostCardState
import com.fenrolix.android.prex.presentations.ui.tradingIdea.EconomicEventsSection
import com.fenrolix.android.prex.presentations.ui.tradingIdea.TradingIdeaFeedRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItem
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.SubTab
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors
import com.fenrolix.order.presentation.form.Banner
import com.fenrolix.order.presentation.form.Intro
import com.fenrolix.order.presentation.form.OrderBook
import com.fenrolix.order.presentation.form.OrderFormPageConstants
import com.fenrolix.order.presentation.form.Stats
import com.fenrolix.order.presentation.form.TokenInfo
import com.fenrolix.order.presentation.form.header.OrderFormHeader
import com.fenrolix.order.presentation.form.header.orderFormHeaderUserAction
import com.fenrolix.order.presentation.form.tab.OrderFormContentsTab
import com.fenrolix.order.presentation.form.tab.orderFormContentsTabUserAction

/**
 * onRefresh reaches a pull-refresh state only on the Events and Social tabs, and onLoadMore only
 * reaches the Social tab's paging effect; both default to doing nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrderFormContents(
    ro: OrderFormRO,
    state: OrderFormAnimationState,
    action: OrderUserAction,
    traceAction: OrderTraceAction,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // peekHeight is read here so that it can key the remember below; the derived state reads
        // it again, so a new peek height yields a new content height.
        val peekHeight = state.bottomSheetState.peekHeight
        // contentHeight is the space left for the tab body. For example, an 800dp max height, a
        // 120dp peek and a 56dp app bar would give 624dp. It is rebuilt when the constraints or
        // the peek height change, and it sizes the chart further down.
        val contentHeight by remember(maxHeight, peekHeight) {
            derivedStateOf { maxHeight - state.bottomSheetState.peekHeight - OrderFormPageConstants.topAppBar }
        }
        // Read once here so that the post bar's click handler can open the confirm sheet later.
        val sc = LocalSheetController.current
        // Every branch passes the same scroll state object and the same item builder, so only the
        // container around the list differs between tabs.
        when (ro.contentsTab) {
            OrderVO.ContentsTab.Events -> {
                // The indicator spins while the trading idea feed is loading, and a pull calls
                // onRefresh.
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = ro.tradingIdeaFeedRO.isLoading,
                    onRefresh = onRefresh,
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LazyColumn(
                        state = state.contentsState.scrollState,
                    ) {
                        commonListItems(ro, contentHeight, action, traceAction, state)
                    }
                    PullRefreshIndicator(
                        ro.tradingIdeaFeedRO.isLoading,
                        pullRefreshState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(
                                top = if (ro.bannerRO.show) {
                                    // When the banner is not shown, the banner height is
                                    // subtracted from the indicator's top offset, so the indicator
                                    // sits higher.
                                    OrderFormPageConstants.feedPullToRefreshIndicatorTopPadding
                                } else {
                                    OrderFormPageConstants.feedPullToRefreshIndicatorTopPadding - OrderFormPageConstants.contentTopBannerHeight
                                }
                            )
                    )
                }
            }

            OrderVO.ContentsTab.Social -> {
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = ro.socialFeedRO.initialPageLoading,
                    onRefresh = onRefresh,
                )

                // These two flags key the effect below, so scrollFirstPageIfLoading runs again
                // each time either first-page loading or has-next changes.
                val initialPageLoading = ro.socialFeedRO.initialPageLoading
                val hasNext = ro.socialFeedRO.hasNext
                LaunchedEffect(initialPageLoading, hasNext) {
                    scrollFirstPageIfLoading(ro, state)
                }

                // Read during composition, so each change of the last visible index recomposes
                // this block and restarts the effect, which lets loadMoreIfNearEnd decide whether
                // to call onLoadMore.
                val lastVisibleItemIndex = state.contentsState.scrollState.lastVisibleItemIndex()
                LaunchedEffect(lastVisibleItemIndex) {
                    loadMoreIfNearEnd(ro, state, onLoadMore)
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 72dp bottom padding keeps space free below the last item; the post bar
                    // drawn at the bottom of the screen overlaps the list.
                    LazyColumn(
                        state = state.contentsState.scrollState,
                        contentPadding = PaddingValues(bottom = 72.dp)
                    ) {
                        commonListItems(ro, contentHeight, action, traceAction, state)
                    }
                    PullRefreshIndicator(
                        ro.socialFeedRO.initialPageLoading,
                        pullRefreshState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(
                                top = if (ro.bannerRO.show) {
                                    // The Social offsets are 44dp lower than on Events; only on
                                    // this tab does the sticky header also show the feed-type row.
                                    OrderFormPageConstants.feedPullToRefreshIndicatorTopPadding + 44.dp
                                } else {
                                    OrderFormPageConstants.feedPullToRefreshIndicatorTopPadding - OrderFormPageConstants.contentTopBannerHeight + 44.dp
                                },
                            )
                    )
                }
                // Aligned to the bottom of the outer BoxWithConstraints, so it floats over the
                // list. It is shaded while the feed shows placeholders, and it looks active only
                // with valid KYC; missing eligibility counts as inactive.
                PostComment(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .prexPlaceholder(ro.socialFeedRO.showPlaceHolder),
                    isActive = ro.socialFeedRO.postWriteEligibility?.hasValidKyc ?: false,
                    onClickComment = {
                        val eligibility = ro.socialFeedRO.postWriteEligibility
                        if (eligibility != null && eligibility.tradedWithin7d) {
                            action.onClickPostComment()
                        } else {
                            action.onView7DaysTradeGuide()
                            sc.openSheet(CommonBottomSheet) { OrderFormContentsConfirmSheet(ro, sc) }
                        }
                    }
                )
            }

            else -> {
                // Only the Chart tab forces the list to be at least contentHeight tall; the other
                // tabs wrap their content.
                LazyColumn(
                    modifier = Modifier.thenIf(ro.contentsTab == OrderVO.ContentsTab.Chart) {
                        chartPlaceholderModifier(contentHeight)
                    },
                    state = state.contentsState.scrollState,
                ) {
                    commonListItems(ro, contentHeight, action, traceAction, state)
                }
            }
        }
    }
}

/**
 * On the chart tab the list is kept at least as tall as the space left for the contents, so the
 * chart area keeps its height while the chart is still a placeholder.
 */
private fun Modifier.chartPlaceholderModifier(contentHeight: Dp): Modifier =
    heightIn(min = contentHeight)

/**
 * Emits, in order, the banner, the price header, the sticky tab bar and the tab body, so the items
 * before the body sit at the same positions on every tab. Stats and Events then append further
 * items after the body.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.commonListItems(
    ro: OrderFormRO,
    contentHeight: Dp,
    userAction: OrderUserAction,
    traceAction: OrderTraceAction,
    state: OrderFormAnimationState,
) {
    // The banner item gets a fixed contentTopBannerHeight, the same constant the pull indicators
    // subtract when the banner is hidden.
    item {
        Banner(
            modifier = Modifier.height(OrderFormPageConstants.contentTopBannerHeight),
            ro = ro.bannerRO,
            onClick = { name -> userAction.onClickLaunchCompetitionBanner(name) },
        )
    }
    item {
        OrderFormHeader(
            modifier = Modifier
                .fillMaxWidth()
                .height(OrderFormPageConstants.priceBoxHeight)
                .padding(horizontal = 16.dp),
            headerRO = ro.headerRO,
            action = orderFormHeaderUserAction(userAction),
        )
        Spacer(Modifier.height(8.dp))
    }
    // The tab bar, and on Social also the feed-type row, stay pinned once scrolled up to. Both get
    // an opaque level-0 background so list items do not show through.
    stickyHeader {
        Column {
            OrderFormContentsTab(
                Modifier
                    .wrapContentWidth()
                    .height(OrderFormPageConstants.contentsTabHeight)
                    .background(PrexTheme.fdsColor.bgDefaultLevel0),
                state.contentsState,
                ro.tabRO,
                orderFormContentsTabUserAction(userAction),
            )
            if (ro.contentsTab == OrderVO.ContentsTab.Social) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PrexTheme.fdsColor.bgDefaultLevel0)
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 8.dp)
                ) {
                    // One sub-tab per FeedType entry, in declaration order. The entry equal to the
                    // current feed type is selected, and tapping any entry forwards that type.
                    SocialFeedVO.FeedType.entries.forEach { feedType ->
                        SubTab(
                            text = feedType.displayName,
                            selected = ro.socialFeedRO.feedType == feedType,
                            onClick = { userAction.onClickSocialFeedType(feedType) },
                        )
                    }
                }
            }
        }
    }
    // The body item comes first. Social's feed items are also added inside this call, while Stats
    // and Events append their detail items just below.
    orderFormContentsTab(ro, contentHeight, userAction, traceAction)
    when (ro.contentsTab) {
        OrderVO.ContentsTab.Stats -> {
            // When showTokenInfo is false, the token details are skipped entirely and only the
            // stats card remains.
            if (ro.showTokenInfo) {
                statsContent(ro)
            }
        }

        OrderVO.ContentsTab.Events -> {
            eventsContent(ro.tradingIdeaFeedRO, userAction)
        }

        else -> Unit
    }
}

/**
 * Stacks the chart, the order book and, when there are categories, the category row. It reports
 * the first time the order book and the category row each come mostly into view.
 */
@Composable
private fun Chart(
    modifier: Modifier = Modifier,
    ro: OrderFormRO,
    contentHeight: Dp,
    action: OrderUserAction,
    traceAction: OrderTraceAction,
) {
    val sc = LocalSheetController.current
    val context = LocalContext.current
    Column(modifier) {
        val showBanner = ro.bannerRO.show
        // Uses minChartHeight when the context gives one. Otherwise it takes the space left after
        // the header, tab bar and extra space: for example, 624dp of content minus 72dp, 48dp and
        // 24dp gives 480dp. The banner flag only serves as a key that rebuilds this value.
        val chartHeight = remember(contentHeight, showBanner) {
            derivedStateOf {
                context.minChartHeight() ?: (contentHeight -
                        OrderFormPageConstants.priceBoxHeight -
                        OrderFormPageConstants.contentsTabHeight -
                        OrderFormPageConstants.extraSpace)
            }
        }
        // One-shot flags, so each scroll-to action fires once while this composable stays
        // composed. If the lazy item is disposed and composed again, remember starts both flags at
        // false.
        val orderBookScrolledToVisible = remember { mutableStateOf(false) }
        val categoryScrolledToVisible = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(chartHeight.value)
                .prexPlaceholder(
                    visible = ro.showPlaceHolder,
                    lowEndPlaceHolderColor = PrexTheme.fdsColor.bgDefaultLevel0,
                ),
        ) {
            OrderFormChart(this, ro.chart, ro.priceIndicator, action, traceAction)
        }
        OrderBook(
            modifier = Modifier
                .height(57.dp)
                .fillMaxWidth()
                .prexPlaceholder(
                    visible = ro.showPlaceHolder,
                    lowEndPlaceHolderColor = PrexTheme.fdsColor.bgDefaultLevel0,
                )
                .padding(horizontal = 16.dp)
                .onGloballyPositioned { coordinates ->
                    val windowRect: Rect = coordinates.boundsInRoot()
                    // boundsInRoot is clipped to the root, so its area is the part on screen,
                    // while coordinates.size is the full measured size; both are in pixels.
                    val windowArea = windowRect.size.width * windowRect.size.height
                    val viewArea = coordinates.size.width * coordinates.size.height
                    // Counts as reached once at least 90% of the order book is on screen
                    val isFullyVisible = windowArea >= viewArea * 0.9f
                    // For example, a 1000x60px order book with 55px of height on screen gives
                    // 55000 against 60000 × 0.9 = 54000. The action fires, and the flag then
                    // blocks repeats.
                    if (isFullyVisible && !orderBookScrolledToVisible.value) {
                        action.onScrolledToOrderBook()
                        orderBookScrolledToVisible.value = true
                    }
                },
            ro = ro.orderBookRO,
        )
        // The 24dp gap and the category row appear only when there is at least one category.
        if (ro.categories.isNotEmpty()) {
            Spacer(Modifier.height(24.dp))
            // Uses the same 90% rule as the order book, with its own flag. A tap first reports the
            // category, then opens the symbol list sheet for it; a symbol picked there is
            // forwarded as a symbol-list click.
            Category(
                modifier = Modifier
                    .prexPlaceholder(
                        visible = ro.showPlaceHolder,
                        lowEndPlaceHolderColor = PrexTheme.fdsColor.bgDefaultLevel0,
                    )
                    .padding(horizontal = 14.dp)
                    .onGloballyPositioned { coordinates ->
                        val windowRect: Rect = coordinates.boundsInRoot()
                        val windowArea = windowRect.size.width * windowRect.size.height
                        val viewArea = coordinates.size.width * coordinates.size.height
                        val isFullyVisible = windowArea >= viewArea * 0.9f
                        if (isFullyVisible && !categoryScrolledToVisible.value) {
                            action.onScrolledToCategory()
                            categoryScrolledToVisible.value = true
                        }
                    },
                list = ro.categories,
                onClick = { category ->
                    action.onClickOrderFormCategory(category)
                    sc.openSymbolListBottomSheet(category) { symbol -> action.onClickSymbolListItem(symbol) }
                },
            )
        }
        Spacer(Modifier.height(30.dp))
    }
}

/**
 * Adds one item holding the selected tab's body. On Social it also adds one item per feed entry
 * and a trailing loading item.
 */
private fun LazyListScope.orderFormContentsTab(
    ro: OrderFormRO,
    contentHeight: Dp,
    userAction: OrderUserAction,
    traceAction: OrderTraceAction,
) {
    item {
        when (ro.contentsTab) {
            OrderVO.ContentsTab.Chart -> {
                Chart(
                    ro = ro,
                    contentHeight = contentHeight,
                    action = userAction,
                    traceAction = traceAction,
                )
            }

            // Stats shows a 16dp gap and then the stats card with a level-1 background, 8dp
            // rounded corners and 16dp inner padding, inside 16dp side margins.
            OrderVO.ContentsTab.Stats -> {
                Spacer(Modifier.height(16.dp))
                Box(Modifier.padding(horizontal = 16.dp)) {
                    Stats(
                        modifier = Modifier
                            .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(8.dp))
                            .padding(16.dp),
                        ro = ro.statsRO,
                    )
                }
            }

            // On Events and Social this item draws nothing. It only hosts a lifecycle effect that
            // reports the tab as viewed each time the lifecycle reaches ON_START while the item is
            // composed, including a return to the foreground.
            OrderVO.ContentsTab.Events -> {
                LifecycleEventEffect(Lifecycle.Event.ON_START) { userAction.onEventsTabOpened() }
            }

            OrderVO.ContentsTab.Social -> {
                LifecycleEventEffect(Lifecycle.Event.ON_START) { userAction.onPositionFeedTabViewed() }
            }
        }
    }

    if (ro.contentsTab == OrderVO.ContentsTab.Social) {
        // Dividers depend on neighbours. A non-card entry gets a thick 8dp divider below, plus one
        // above when a position card precedes it; a card gets a thin inset divider below only when
        // another card follows. For [Card, Leaderboard, Card, Card] this gives no divider after
        // the first card, thick dividers around the leaderboard, a thin one after the third entry
        // and none after the last. getOrNull returns null past either end, so the edges add
        // nothing.
        itemsIndexed(ro.socialFeedRO.feeds) { index, feed ->
            when (feed) {
                is FeedItemRO.SymbolLeaderboardTopTraders -> {
                    if (ro.socialFeedRO.feeds.getOrNull(index -1) is FeedItemRO.PositionCard) {
                        HorizontalDivider(thickness = 8.dp, color = PrexTheme.fdsColor.contentDefaultLevel0)
                    }
                    SymbolLeaderboardTopTraders(feed.shortSymbolName, feed.topTraders, TopTraderClickListener(userAction))
                    HorizontalDivider(thickness = 8.dp, color = PrexTheme.fdsColor.contentDefaultLevel0)
                }
                is FeedItemRO.SymbolTopTraderStat -> {
                    if (ro.socialFeedRO.feeds.getOrNull(index -1) is FeedItemRO.PositionCard) {
                        HorizontalDivider(thickness = 8.dp, color = PrexTheme.fdsColor.contentDefaultLevel0)
                    }
                    TopTradersPositionRatio(feed.updateInfo, feed.longPositionPct, feed.shortPositionPct, feed.displayLongPositionPct, feed.displayShortPositionPct, feed.openPositions, TradeNowOnTopTradersListener(userAction), InfoOnTopTradersListener(userAction), BannerItemClickListener(userAction))
                    HorizontalDivider(thickness = 8.dp, color = PrexTheme.fdsColor.contentDefaultLevel0)
                }
                is FeedItemRO.SymbolLivePnlRO -> {
                    if (ro.socialFeedRO.feeds.getOrNull(index -1) is FeedItemRO.PositionCard) {
                        HorizontalDivider(thickness = 8.dp, color = PrexTheme.fdsColor.contentDefaultLevel0)
                    }
                    FeedSymbolLivePnlShoutOut(Modifier.padding(horizontal = 16.dp).fillMaxWidth(), feed, LivePnlShoutoutListener(userAction))
                    HorizontalDivider(thickness = 8.dp, color = PrexTheme.fdsColor.contentDefaultLevel0)
                }
                is FeedItemRO.PositionCard -> {
                    // The symbol is shown on every card in post feeds, but in trade feeds only on
                    // the user's own cards, since && binds tighter than ||.
                    val state = rememberFeedPostCardState(
                        store = userAction.appStore,
                        analyticsHelper = LocalAnalyticsHelper.current,
                        findFeedData = userAction.feedItemVOGetter,
                        feedItem = feed,
                        showEllipsis = true,
                        enableEllipsis = false,
                        showFeedSymbol = ro.socialFeedRO.feedType.isPost || ro.socialFeedRO.feedType.isTrade && feed.header.isMine,
                        showTranslationToggle = true,
                        postTextPadding = 16.dp,
                    )
                    // The slot is the 1-based position of the first entry equal to feed, so for
                    // distinct entries it equals index + 1.
                    CompositionLocalProvider(
                        LocalFeedSlotProvider provides ro.socialFeedRO.feeds.indexOf(feed) + 1
                    ) {
                        OrderFormContentsFeedPostCard(state)
                    }
                    if (ro.socialFeedRO.feeds.getOrNull(index +1) is FeedItemRO.PositionCard) {
                        HorizontalDivider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = PrexTheme.fdsColor.bgDefaultLevel1)
                    }
                }
                is FeedItemRO.NoPosts -> {
                    EmptySocialFeed(feed.title, feed.message, feed.showStartTradingNow, StartTradingNowListener(userAction))
                }
            }
            // Adds 56dp under the last entry only while no next page is loading.
            if (index == ro.socialFeedRO.feeds.lastIndex && ro.socialFeedRO.nextPageLoading.not()) {
                Spacer(Modifier.height(56.dp))
            }
        }
        // Always emitted, so the feed ends with this item. It shows a 72dp spinner row while more
        // pages exist and the first page is not loading, and is empty otherwise.
        item {
            if (ro.socialFeedRO.initialPageLoading.not() && ro.socialFeedRO.hasNext) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                ) {
                    Spinner(
                        modifier = Modifier.align(Alignment.Center).size(24.dp),
                        colors = WhiteSpinnerColors,
                    )
                }
            }
        }
    }
}

/**
 * Appends each stats block as its own lazy item, with spacer objects between them, in the order
 * intro, token info, divider and caption, so each block composes only when it nears the viewport.
 */
private fun LazyListScope.statsContent(ro: OrderFormRO) {
    item { with(OrderFormStatsTopSpacer) { Content() } }
    item {
        Intro(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = ro.statsIntro,
        )
    }
    item { with(OrderFormStatsIntroSpacer) { Content() } }
    item {
        TokenInfo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = ro.tokenInfo,
        )
    }
    item { with(OrderFormTokenInfoSpacer) { Content() } }
    item { with(OrderFormTokenInfoDivider) { Content() } }
    item { with(OrderFormTokenInfoCaptionSpacer) { Content() } }
    item { with(OrderFormTokenInfoCaption) { Content() } }
    item { with(OrderFormStatsBottomSpacer) { Content() } }
}

/**
 * Appends a top spacer, then the economic events section when there are events, then the market
 * news title and one item per news entry when there is news, and always a bottom spacer.
 */
private fun LazyListScope.eventsContent(
    ro: TradingIdeaFeedRO,
    userAction: OrderUserAction,
) {
    item { with(OrderFormEventsTopSpacer) { Content() } }
    if (ro.hasEvents) {
        item {
            // Shaded as a placeholder while the feed is loading. isChecked reports the
            // order-button tap and always answers true.
            EconomicEventsSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .prexPlaceholder(ro.isLoading),
                ro = ro.eventSectionRO,
                onTitleClick = { userAction.onClickEconomicEventSeeAllButton() },
                onItemClick = { id, expanded -> userAction.onExpandEconomicEventToggle(id, expanded) },
                isChecked = { symbol, side ->
                    userAction.onClickEconomicEventOrderButton(symbol, side)
                    true
                },
                onTradeClick = { _, symbol, side -> userAction.onClickConfirmOnEconomicEvent(symbol, side) }
            )
            // The 32dp gap sits inside the events item, so it appears only when news follows the
            // events.
            if (ro.hasNews) {
                Spacer(Modifier.height(32.dp))
            }
        }
    }
    if (ro.hasNews) {
        item { with(OrderFormMarketNewsTitle) { Content() } }
        // Each news entry is its own item. Link taps and trade taps go through listener wrappers
        // built around userAction.
        items(ro.marketNews) { news ->
            MarketNewsItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                ro = news,
                onClickTextButton = EventsContentSourceLinkListener(userAction),
                onClickButton = EventsContentTradeListener(userAction),
            )
        }
    }
    item { with(OrderFormEventsBottomSpacer) { Content() } }
}
