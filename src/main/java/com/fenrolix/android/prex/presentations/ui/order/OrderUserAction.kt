/*
 * Turns trade-page interactions into Redux actions sent through dispatch and analytics events sent
 * through analyticsHelper, mostly reading the current screen state from orderVO. Chart, asset
 * bottom-sheet, trading-pause, social feed, events, market news and economic-event handlers each
 * either log, dispatch or do both, and the order of their calls is the order in which the store
 * sees the actions. Several handlers call changeTab before recording an attribution type, so the
 * tab switch reaches the store before the attribution change. The storage callbacks share one
 * shared-preference entry holding a JSON string map, and every write reloads, changes and re-saves
 * the whole map. Implementers supply the store, models and helpers, plus the abstract navigation
 * and teardown methods.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.asset.AssetClickConversionButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetClickRecurringButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetClickWithdrawButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.feed.RequestPositionFeedAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowTradePauseDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.auth.isConversionBlocked
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.auth.isWithdrawalBlockDueToSecurityIssue
import com.fenrolix.android.entities.auth.isWithdrawalBlocked
import com.fenrolix.android.entities.auth.isWithdrawalBlocked2fa
import com.fenrolix.android.entities.auth.isWithdrawalBlockedFirstDeposit
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.contentsTab
import com.fenrolix.android.entities.positionItem.openOrderCount
import com.fenrolix.android.entities.positionItem.openPositionCount
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.analytics.trackingName
import com.fenrolix.android.prex.presentations.ui.asset.AssetBottomSheetController
import com.fenrolix.android.prex.presentations.ui.feed.CreatePostViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedItemRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.chart.domain.ChartPriceTypeChangeAction
import com.fenrolix.chart.domain.FinishTraceChartDataLoadingAction
import com.fenrolix.chart.domain.StartTraceChartUiLoadingAction
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.core.widget.TopTradersPositionsRO
import com.fenrolix.order.domain.open.ApplyOrderTriggerTimeAction
import com.fenrolix.order.domain.open.ChangeContentsTabAction
import com.fenrolix.order.domain.open.ClickBottomSheetTabAction
import com.fenrolix.order.domain.open.ClickYourPositionsTabAction
import com.fenrolix.order.domain.open.EventsTabRedDotReadAction
import com.fenrolix.order.domain.open.OrderAttributionTypeChangedAction
import com.fenrolix.order.domain.open.OrderNewListingTcClickAction
import com.fenrolix.order.domain.open.OrderPositionHistoryClickAction
import com.fenrolix.order.domain.open.RequestDataFlowForOrderAction
import com.fenrolix.order.domain.open.RequestEventTabContentsAction
import com.fenrolix.order.domain.open.SocialFeedTabRedDotReadAction
import com.fenrolix.order.domain.open.TradingPauseBottomSheetDismissedAction
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.util.PrexLog
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Combines the base order behaviour with websocket topic requesting and the asset bottom-sheet
 * callbacks; the four click*Button overrides below are this interface's answers to that bottom
 * sheet.
 */
interface OrderUserAction: BaseOrderUserAction, WebSocketTopicRequester,
    AssetBottomSheetController {

    val appStore: Store<out AppState>
    /**
     * Its vo is where onYourPositionsTabClicked reads the open-position and open-order counts it
     * reports.
     */
    val positionCardCollectionModel: PositionCardCollectionModel
    val timeHelper: TimeHelper

    val feedItemVOGetter: (String) -> SocialFeedVO.FeedItemVO
    /**
     * Backs the three chart storage callbacks, which all use the key "tradingViewData" with "{}"
     * as the default when nothing is saved.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper

    /**
     * No default body; each implementation supplies its own teardown.
     */
    fun dispose()

    /**
     * Sends every dispatch in this interface to BaseOrderUserAction's implementation, chosen by
     * qualified super among the supertypes.
     */
    override fun dispatch(action: Action) {
        super<BaseOrderUserAction>.dispatch(action)
    }

    /**
     * Forwards a price-type toggle for the symbol currently on screen; the reducer decides what
     * isSelected does.
     */
    fun onChartPriceTypeSelected(priceType: String, isSelected: Boolean) {

        dispatch(ChartPriceTypeChangeAction(
            orderVO.symbol,
            priceType,
            isSelected))

    }

    /**
     * dataLoadingTime returns a nullable duration for the given instant; when it is null no
     * finish-trace action is sent, otherwise a duration such as 1.25 s is reported as 1250 whole
     * milliseconds along with the same now.
     */
    fun onChartDataLoaded() {
        val now = Clock.System.now()
        orderVO.chart.dataLoadingTime(now)?.let { duration ->
            dispatch(FinishTraceChartDataLoadingAction(
                duration.inWholeMilliseconds,
                now))
        }
    }

    /**
     * An empty symbol skips the start trace, so no trace begins before a symbol is known.
     */
    fun onChartLoadingStarted(symbol: String) {
        if (symbol.isNotEmpty()) {
            dispatch(StartTraceChartUiLoadingAction(Clock.System.now()))
        }
    }

    /**
     * Copies every withdrawal block flag and the KYC state from orderVO into one action so the
     * handler can pick a blocking message; the security-issue flag comes from a function over
     * userBlockInfo rather than a property, and isFromOrder marks the trade page as the origin.
     */
    override fun clickWithdrawButton(selectedCurrency: CurrencyVO, spotHolding: PrexNumber, marginHolding: PrexNumber) {
        dispatch(
            AssetClickWithdrawButtonFromCurrencyBottomSheetAction(
                isWithdrawalBlockedFirstDeposit = orderVO.userBlockInfo.isWithdrawalBlockedFirstDeposit,
                isWithdrawalBlocked2fa = orderVO.userBlockInfo.isWithdrawalBlocked2fa,
                isWithdrawalBlocked = orderVO.userBlockInfo.isWithdrawalBlocked,
                isWithdrawalBlockDueToSecurityIssue = isWithdrawalBlockDueToSecurityIssue(orderVO.userBlockInfo),
                isBeforeKyc = orderVO.userKycStatus.isBeforeKyc,
                isKycResubmissionRequired = orderVO.userKycStatus.isKycResubmissionRequired,
                currency = selectedCurrency,
                qtyInSymbol = spotHolding,
                qtyInQuoteCurrency = marginHolding,
                isFromOrder = true,
            )
        )
    }

    /**
     * The analytics event is sent before the deposit action is dispatched, so the log is recorded
     * even if the action leads away from the page.
     */
    override fun clickDepositButton(selectedCurrency: CurrencyVO, spotHolding: PrexNumber, marginHolding: PrexNumber) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SpotListButtonClick,
            mapOf(
                AnalyticsEventParam.Currency to selectedCurrency.currency,
                AnalyticsEventParam.EventLocation to "trade_page",
                AnalyticsEventParam.ButtonText to "Deposit",
            )
        )
        dispatch(
            AssetClickDepositButtonFromCurrencyBottomSheetAction(
                isDepositBlocked = orderVO.userBlockInfo.isDepositBlocked,
                isBeforeKyc = orderVO.userKycStatus.isBeforeKyc,
                isKycResubmissionRequired = orderVO.userKycStatus.isKycResubmissionRequired,
                currency = selectedCurrency,
                qtyInSymbol = spotHolding,
                qtyInQuoteCurrency = marginHolding,
            )
        )
    }

    /**
     * Unlike the other bottom-sheet buttons, no block or KYC flags are passed, and the currency
     * travels as its name string only.
     */
    override fun clickRecurringButton(selectedCurrency: CurrencyVO, spotHolding: PrexNumber, marginHolding: PrexNumber) {
        dispatch(
            AssetClickRecurringButtonFromCurrencyBottomSheetAction(
            currencyName = selectedCurrency.currency,
            qtyInSymbol = spotHolding,
            qtyInQuoteCurrency = marginHolding,
        )
        )
    }

    /**
     * Same shape as the deposit action, but gated on the conversion block flag.
     */
    override fun clickConversionButton(selectedCurrency: CurrencyVO, spotHolding: PrexNumber, marginHolding: PrexNumber) {
        dispatch(
            AssetClickConversionButtonFromCurrencyBottomSheetAction(
                isConversionBlocked = orderVO.userBlockInfo.isConversionBlocked,
                isBeforeKyc = orderVO.userKycStatus.isBeforeKyc,
                isKycResubmissionRequired = orderVO.userKycStatus.isKycResubmissionRequired,
                currency = selectedCurrency,
                qtyInSymbol = spotHolding,
                qtyInQuoteCurrency = marginHolding,
            )
        )
    }

    /**
     * Only logs the click; nothing is dispatched, so any menu opening happens elsewhere.
     */
    fun clickMoreAction(symbol: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SpotListButtonClick,
            mapOf(
                AnalyticsEventParam.Currency to symbol,
                AnalyticsEventParam.EventLocation to "trade_page",
                AnalyticsEventParam.ButtonText to "More actions",
            )
        )
    }

    /**
     * The given Instant becomes the dialog's pauseEndTime; productTitle is captured by the
     * back-button callback and logged as the Symbol only when that button is pressed.
     */
    fun openTradingPauseDialog(
        timeMilli: Instant,
        productTitle: String,
    ) {
        dispatch(
            ShowTradePauseDialogAction(
                tradingPauseNoticeUrl = orderVO.tradingPauseNoticeUrl,
                pauseEndTime = timeMilli,
                onClickGoBackButton = {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.TradePauseBackButtonClick,
                        mapOf(
                            AnalyticsEventParam.Symbol to productTitle
                        )
                    )
                },
            )
        )
    }

    /**
     * Logging only; symbol and type are sent as given.
     */
    fun shotTradingPauseNudgeViewLogging(symbol: String, type: String) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradePauseBottomSheetView,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.PauseType to type,
                )
        )
    }

    /**
     * Opens the same notice URL the pause dialog carries, taken from orderVO at call time.
     */
    fun openTradingPauseNotiUrl() {
        dispatch(OpenBrowserAction(orderVO.tradingPauseNoticeUrl))
    }

    /**
     * Left to the implementer; no default behaviour.
     */
    fun onClickSymbolListItem(symbol: String)

    // TradingView chart storage, persisted as a JSON string map in shared preferences
    fun onStorageSetItem(key: String, value: String) {
        try {
            // When nothing is saved, the default "{}" decodes to an empty map, so the first write
            // creates a map holding just this one entry.
            val contentsMap = sharedPreferenceHelper.load("tradingViewData", "{}")
                .let {
                    Json.decodeFromString<MutableMap<String, String>>(it)
                }
                .also {
                    // An existing key is overwritten; the map never holds two values for one key.
                    it[key] =  value
                }

            // The whole map is re-encoded and saved on every call, so cost grows with the number
            // of stored items.
            sharedPreferenceHelper.save("tradingViewData", Json.encodeToString(contentsMap))

        } catch (e: Throwable) {
            PrexLog.w("Error while onStorageSetItem", e)
        }
    }

    fun onStorageGetItem(key: String): String? {
        // Returns null both for a missing key and for any failure, so callers cannot tell the two
        // apart.
        return try {
            val contentsMap = sharedPreferenceHelper.load("tradingViewData", "{}")
                .let {
                    // Decoded as a read-only map because this path never writes back.
                    Json.decodeFromString<Map<String, String>>(it)
                }
            contentsMap[key]
        } catch (e: Throwable) {
            PrexLog.w("Error while onStorageGetItem", e)
            null
        }
    }

    fun onStorageRemoveItem(key: String) {
        try {
            val contentsMap = sharedPreferenceHelper.load("tradingViewData", "{}")
                .let {
                    Json.decodeFromString<MutableMap<String, String>>(it)
                }

            // Removing a key that is not present leaves the map unchanged, but it is still saved
            // again.
            contentsMap.remove(key)

            sharedPreferenceHelper.save("tradingViewData", Json.encodeToString(contentsMap))
        } catch (e: Throwable) {
            PrexLog.w("Error while onStorageRemoveItem", e)
        }
    }

    /**
     * The tab change is always dispatched first; for the Social tab a feed request from the start
     * (after = null) follows unless socialFeedVO.initialPageLoading is set, using the passed
     * feedType or, when it is null, the stored one.
     */
    fun changeTab(tab: OrderVO.ContentsTab, feedType: SocialFeedVO.FeedType? = null) {
        dispatch(ChangeContentsTabAction(tab))

        if (tab == OrderVO.ContentsTab.Social) {
            if (!orderVO.socialFeedVO.initialPageLoading) {
                dispatch(
                    RequestPositionFeedAction(
                        symbol = orderVO.symbol,
                        feedType = feedType ?: orderVO.socialFeedVO.feedType,
                        after = null,
                    )
                )
            }
        }
    }
    /**
     * Left to the implementer; no default behaviour.
     */
    fun onExpandChartClicked(symbol: String)

    fun clickOrderFormPositionsSwitch(target: OrderFormRO.BottomSheetType) {
        // ButtonText is taken from orderVO.bottomSheet.type before any dispatch, so it logs the
        // sheet that was open, not the target.
        analyticsHelper.sendEvent(
            AnalyticsEvent.OrderFormPositionsSwitchClick,
            mapOf(
                AnalyticsEventParam.Symbol to orderVO.symbol,
                AnalyticsEventParam.ButtonText to orderVO.bottomSheet.type.analyticsType(),
                AnalyticsEventParam.EventLocation to "trade_page",
                AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
            )
        )
        // Each presentation sheet type maps to the OrderVO type of the same name, copied onto the
        // current bottomSheet so its other fields stay; adding a target type requires a new branch
        // here.
        when(target) {
            OrderFormRO.BottomSheetType.Holdings -> {
                dispatch(
                    ClickBottomSheetTabAction(
                        symbol = orderVO.symbol,
                        selected = orderVO.bottomSheet.copy(OrderVO.BottomSheetType.Holdings)
                    )
                )
            }
            OrderFormRO.BottomSheetType.Order -> {
                dispatch(
                    ClickBottomSheetTabAction(
                        symbol = orderVO.symbol,
                        selected = orderVO.bottomSheet.copy(OrderVO.BottomSheetType.Order)
                    )
                )
            }
            OrderFormRO.BottomSheetType.Positions -> {
                dispatch(
                    ClickBottomSheetTabAction(
                        symbol = orderVO.symbol,
                        selected = orderVO.bottomSheet.copy(OrderVO.BottomSheetType.Positions)
                    )
                )
            }
        }
    }

    fun onPositionFeedTabViewed() {
        analyticsHelper.sendEvent(AnalyticsEvent.FeedPageView)

        // Requests the first page only when nothing is loading and no items are present, so
        // revisiting a filled tab does not refetch.
        if (!orderVO.socialFeedVO.initialPageLoading && orderVO.socialFeedVO.feedItems.isEmpty()) {
            dispatch(
                RequestPositionFeedAction(
                    symbol = orderVO.symbol,
                    feedType = orderVO.socialFeedVO.feedType,
                    after = null,
                )
            )
        }

        // The read action is sent only while the dot is shown, so repeat visits do not dispatch it
        // again.
        if (orderVO.showRedDotInSocialFeedTab) {
            dispatch(SocialFeedTabRedDotReadAction)
        }
    }

    /**
     * Differs from onScrolledToOrderBook only in the section type logged.
     */
    fun onScrolledToCategory() {
        analyticsHelper.sendEvent(AnalyticsEvent.OrderPageBottomScrolled, mapOf(
            AnalyticsEventParam.ScrollDirection to "vertical",
            AnalyticsEventParam.OrderSectionType to "category_section",
            AnalyticsEventParam.EventLocation to "trade_page",
            AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
        ))
    }

    fun onScrolledToOrderBook() {
        analyticsHelper.sendEvent(AnalyticsEvent.OrderPageBottomScrolled, mapOf(
            AnalyticsEventParam.ScrollDirection to "vertical",
            AnalyticsEventParam.OrderSectionType to "orderbook_section",
            AnalyticsEventParam.EventLocation to "trade_page",
            AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
        ))
    }

    /**
     * Logs the category string as given, together with the current product type.
     */
    fun onClickOrderFormCategory(category: String) {
        analyticsHelper.sendEvent(AnalyticsEvent.OrderFormCategoryClick, mapOf(
            AnalyticsEventParam.SymbolCategory to category,
            AnalyticsEventParam.EventLocation to "trade_page",
            AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
        ))
    }

    fun onYourPositionsTabClicked(tab: PositionsTab) {
        // Counts come from the position card model at the moment of the click; the trailing
        // positional "trade_page" fills the action's seventh parameter.
        dispatch(ClickYourPositionsTabAction(
            yourPositionsSelectedTab = tab,
            tabTrackingName = tab.trackingName,
            numOfOpenPositions = positionCardCollectionModel.vo.openPositionCount(),
            numOfPendingPositions = positionCardCollectionModel.vo.openOrderCount(),
            symbol = orderVO.symbol,
            productType = orderVO.productType,
            "trade_page"
        ))
    }

    fun onClickSocialFeedType(feedType: SocialFeedVO.FeedType) {
        // Always requests the first page of the chosen feed type, with no loading check, unlike
        // changeTab.
        dispatch(RequestPositionFeedAction(orderVO.symbol, feedType, after = null))
        analyticsHelper.sendEvent(AnalyticsEvent.FeedTypeClick, mapOf(
            AnalyticsEventParam.FeedType to feedType.analyticsType
        ))
    }

    fun onClickStartTradingNow() {
        // Switching to Chart skips the social feed request inside changeTab; the attribution
        // FEED_EMPTY_TRADES_TAB is recorded after the switch.
        changeTab(OrderVO.ContentsTab.Chart)

        analyticsHelper.sendEvent(AnalyticsEvent.FeedTradeNowClick)

        dispatch(OrderAttributionTypeChangedAction(OrderAttributionType.FEED_EMPTY_TRADES_TAB))
    }

    fun onClickInfoOnTopTradersPositionRatio() {
        analyticsHelper.sendEvent(AnalyticsEvent.TopTradersPositionsInfoClick)
    }

    fun onClickTradeNowOnTopTradersPositionRatio() {
        // Same order as onClickStartTradingNow: tab switch, log, then an attribution naming the
        // top-traders trade button.
        changeTab(OrderVO.ContentsTab.Chart)

        analyticsHelper.sendEvent(AnalyticsEvent.TopTradersPositionsTradeNowClick, mapOf(
            AnalyticsEventParam.Symbol to orderVO.symbol,
        ))

        dispatch(OrderAttributionTypeChangedAction(OrderAttributionType.FEED_TOP_TRADERS_OPEN_POSITIONS_TRADE_BTN))
    }

    fun onView7DaysTradeGuide() {
        // Logging only.
        analyticsHelper.sendEvent(AnalyticsEvent.MakeTradeToPostView)
    }

    fun onClickPostComment() {
        // The position cache is filled before navigation so the create-post page finds the display
        // name when it opens; the two nulls leave its other values empty.
        CreatePostViewModel.cachePositionData(orderVO.displayShortName, null, null)
        dispatch(
            PageNavigateAction(
                Page.CreatePostPage,
                mapOf(
                    NavigationParamKey.Symbol.key to orderVO.symbol,
                )
            )
        )
    }

    fun onEventsTabOpened() {
        // Clears the events-tab red dot only while it is shown.
        if (orderVO.showRedDotInEventsTab) {
            dispatch(EventsTabRedDotReadAction)
        }
    }

    fun onEventsTabRefresh() {
        // Refresh is ignored until the trading-idea feed has loaded once, so it cannot start the
        // first load.
        if (orderVO.tradingIdeaFeedVO.isLoaded) {
            dispatch(RequestEventTabContentsAction)
        }
    }

    fun onClickLivePnlShoutout(livePnl: FeedItemRO.SymbolLivePnlRO.LivePnlRO) {
        // Records the same attribution as the top-traders trade button, so both paths are reported
        // identically.
        changeTab(OrderVO.ContentsTab.Chart)

        analyticsHelper.sendEvent(AnalyticsEvent.FeedLivePnlClick, mapOf(
            AnalyticsEventParam.Symbol to livePnl.symbol,
            AnalyticsEventParam.ProfileId to livePnl.profileId,
            AnalyticsEventParam.UserName to livePnl.nickname,
            AnalyticsEventParam.UnRealizedPnL to livePnl.pnl,
            AnalyticsEventParam.UnRealizedPnLPercentage to livePnl.pnlPct,
            AnalyticsEventParam.Side to livePnl.side.analyticsTitle(),
        ))
        dispatch(OrderAttributionTypeChangedAction(OrderAttributionType.FEED_TOP_TRADERS_OPEN_POSITIONS_TRADE_BTN))
    }

    fun onClickLaunchCompetitionBanner(bannerText: String) {
        // Without a newListingTc nothing happens, not even the analytics event.
        val newListingTc = orderVO.newListingTc ?: return

        analyticsHelper.sendEvent(AnalyticsEvent.NewListingCompetitionBannerClick, mapOf(
            AnalyticsEventParam.BannerText to bannerText,
            AnalyticsEventParam.EventLocation to "trade_page",
        ))

        dispatch(OrderNewListingTcClickAction(newListingTc))
    }

    /**
     * Opens the trader's profile on its Performance tab, then logs the rank as passed in by the
     * caller.
     */
    fun onClickSymbolLeaderboardTopTrader(rank: Int, topTrader: FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO) {
        dispatch(
            PageNavigateAction(
                Page.ProfilePage,
                mapOf(
                    NavigationParamKey.ProfileId.key to topTrader.profileId,
                    NavigationParamKey.ProfileStartTab.key to "Performance",
                )
            )
        )

        analyticsHelper.sendEvent(AnalyticsEvent.FeedTopPnlTraderClick, mapOf(
            AnalyticsEventParam.ProfileId to topTrader.profileId,
            AnalyticsEventParam.ProfileRanking to rank,
            AnalyticsEventParam.ProfileUsername to topTrader.username,
            AnalyticsEventParam.RealizedPnL to topTrader.pnl,
            AnalyticsEventParam.RealizedPnLPercentage to topTrader.pnlPct,
        ))
    }

    fun onPauseTradingSheetDismissed() {
        // Tells the store the pause sheet was closed; no analytics here.
        dispatch(TradingPauseBottomSheetDismissedAction)
    }

    /**
     * Left to the implementer; no default behaviour.
     */
    fun onPositionsViewAllClicked(tab: PositionsTab)

    fun onPositionHistoryClicked() {
        // Passes the current symbol and product type to the history action.
        dispatch(OrderPositionHistoryClickAction(orderVO.symbol, orderVO.productType))
    }

    fun onClickMoreInfo(chartDisplayMode: String) {
        // Logs the display mode string as given, together with the current symbol.
        analyticsHelper.sendEvent(AnalyticsEvent.ChartDisplayModeInfoClick, mapOf(
            AnalyticsEventParam.ChartDisplayMode to chartDisplayMode,
            AnalyticsEventParam.Symbol to orderVO.symbol,
            AnalyticsEventParam.EventLocation to "trade_page",
        ))
    }

    fun onClickMarketNewsItemSourceLink(sourceUrl: String) {
        // The URL from the news item is passed as is.
        dispatch(OpenBrowserAction(sourceUrl))
    }

    fun onClickMarketNewsItemTradeButton(title: String, symbol: String) {
        analyticsHelper.sendEvent(AnalyticsEvent.MarketNewsTradeClick, mapOf(
            AnalyticsEventParam.NewsTitle to title,
            AnalyticsEventParam.Symbol to symbol,
            AnalyticsEventParam.EventLocation to "order_form_page",
        ))
        // Dispatches the tab change directly instead of through changeTab; the target is Chart, so
        // no feed request would follow either way.
        dispatch(ChangeContentsTabAction(OrderVO.ContentsTab.Chart))

        dispatch(OrderAttributionTypeChangedAction(OrderAttributionType.MARKET_NEWS_ORDER_FORM))

        // Only a news item for another symbol reloads the order data, e.g. BTC news while viewing
        // ETH; for the same symbol only the tab and attribution change.
        if (symbol != orderVO.symbol) {
            // The user is read from store's state at click time and handed to the data-flow
            // request.
            val user = store.state.user
            // This handler is the requester and its hashCode is the instance id; the current
            // contents tab and feed type carry over so the new symbol's page opens the same way.
            dispatch(
                RequestDataFlowForOrderAction(
                    user = user,
                    requester = this,
                    instance = hashCode(),
                    symbol = symbol,
                    isGoToPositionTab = false,
                    orderAttributionType = OrderAttributionType.MARKET_NEWS_ORDER_FORM,
                    isGoToHoldingsTab = false,
                    isChangeProductType = false,
                    contentsTab = orderVO.contentsTab,
                    socialFeedType = orderVO.socialFeedVO.feedType,
                )
            )
        }
    }

    fun onClickEconomicEventOrderButton(eventName: String, eventTs: String) {
        // Logging only; the order itself is applied in onClickConfirmOnEconomicEvent.
        analyticsHelper.sendEvent(AnalyticsEvent.ScheduleOrderClick, mapOf(
            AnalyticsEventParam.EventName to eventName,
            AnalyticsEventParam.EventTs to eventTs,
            AnalyticsEventParam.EventLocation to "order_form_page",
        ))
    }

    fun onClickConfirmOnEconomicEvent(eventName: String, eventTs: String) {
        analyticsHelper.sendEvent(AnalyticsEvent.ContinueToScheduleOrderClick, mapOf(
            AnalyticsEventParam.EventName to eventName,
            AnalyticsEventParam.EventTs to eventTs,
        ))

        // The event timestamp string becomes the order trigger time before the attribution is
        // recorded.
        dispatch(ApplyOrderTriggerTimeAction(eventTs))
        dispatch(OrderAttributionTypeChangedAction(OrderAttributionType.ECONOMIC_EVENTS_ORDER_FORM))
    }

    fun onClickEconomicEventSeeAllButton() {
        analyticsHelper.sendEvent(AnalyticsEvent.SeeAllEconomicEventsClick)

        // Dispatches on store directly rather than through dispatch.
        store.dispatch(PageNavigateAction(Page.EconomicEventsPage))
    }

    fun onExpandEconomicEventToggle(eventName: String, eventTs: String) {
        // Logging only.
        analyticsHelper.sendEvent(AnalyticsEvent.EconomicEventExpandClick, mapOf(
            AnalyticsEventParam.EventName to eventName,
            AnalyticsEventParam.EventTs to eventTs,
        ))
    }

    fun onClickBannerItem(position: TopTradersPositionsRO.Position) {
        val landingPage = orderVO.socialFeedVO.topTraderOpenPositionLandingType
        // TradingActivity opens the trader's profile on that tab; any other landing type switches
        // to the chart and records an attribution carrying the trader's profile id.
        when (landingPage) {
            UserABTestDataVO.TopTraderOpenPositionLandingType.TradingActivity -> {
                dispatch(
                    PageNavigateAction(
                        Page.ProfilePage,
                        mapOf(
                            NavigationParamKey.ProfileId.key to position.userProfileId,
                            NavigationParamKey.ProfileStartTab.key to "TradingActivity",
                        )
                    )
                )
            }
            else -> {
                changeTab(OrderVO.ContentsTab.Chart)
                dispatch(OrderAttributionTypeChangedAction(OrderAttributionType.MARKET_TOP_TRADERS_OPEN_POSITIONS(position.userProfileId)))
            }
        }
        // Sent after either branch, so every banner click is logged whichever landing type is
        // used.
        analyticsHelper.sendEvent(AnalyticsEvent.TopTradersPositionsClick, mapOf(
            AnalyticsEventParam.Symbol to position.symbol,
            AnalyticsEventParam.ProfileUsername to position.nickname,
            AnalyticsEventParam.ProfileId to position.userProfileId,
            AnalyticsEventParam.ProfileRanking to position.weeklyLeaderboardRank,
            AnalyticsEventParam.Position to position.side.orderSide().analytics(),
            AnalyticsEventParam.EntryPrice to position.entryPrice,
            AnalyticsEventParam.PositionOpenDuration to position.displayOpenedAt,
            AnalyticsEventParam.EventLocation to "feed_tab"
        ))
    }
}
