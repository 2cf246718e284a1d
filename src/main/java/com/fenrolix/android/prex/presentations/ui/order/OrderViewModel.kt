/*
 * Backs the order screen. It turns Redux states from the order store and the app store into two
 * immutable view objects, the order VO and the order-result VO, and exposes them to the UI as
 * mapped StateFlows. render sends each incoming state to a handler that replaces the current VO
 * with a modified copy, and the user-action overrides dispatch actions back to the stores. A
 * session starts with launch, which records the symbol and routing flags and then listens to the
 * replayed socket-connected flow; a connected value requests the data flows, and the resulting
 * ready state rebuilds the order VO and starts a socket subscription job. The spot and perpetual
 * order models and the two card collection models are created lazily and receive many of the same
 * states.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.adjustasset.FlipCompletedState
import com.fenrolix.android.domain.domain.adjustasset.FlipErrorState
import com.fenrolix.android.domain.domain.adjustasset.FlipInitState
import com.fenrolix.android.domain.domain.adjustasset.FlipRequestLoadingState
import com.fenrolix.android.domain.domain.adjustasset.InstantFlipState
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.feed.DeleteMyFeedSuccessState
import com.fenrolix.android.domain.domain.feed.FeedState
import com.fenrolix.android.domain.domain.feed.PositionFeedLoadedState
import com.fenrolix.android.domain.domain.feed.PositionFeedLoadingState
import com.fenrolix.android.domain.domain.feed.RequestPositionFeedAction
import com.fenrolix.android.domain.domain.feed.RequestPositionFeedFailureState
import com.fenrolix.android.domain.domain.feed.TranslationFailedState
import com.fenrolix.android.domain.domain.feed.TranslationSuccessState
import com.fenrolix.android.domain.domain.feed.UpdatePostSuccessState
import com.fenrolix.android.domain.domain.feed.WaitingTranslationState
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.android.domain.domain.my.TradeConfirmSettingsLoadedState
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.NavigateContentPageState
import com.fenrolix.android.domain.domain.navigation.NavigateState
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.common.utils.switchProductTypeSymbol
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.IProductTicker
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.entities.order.submitFailed
import com.fenrolix.android.entities.order.marketOrderSubmitted
import com.fenrolix.android.entities.order.spotMarketOrderSubmitted
import com.fenrolix.android.entities.order.conditionalOrderSubmitted
import com.fenrolix.android.entities.order.conditionalSpotOrderSubmitted
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.isShowingEventsTab
import com.fenrolix.android.entities.order.isShowingSocialTab
import com.fenrolix.android.entities.order.contentsTab
import com.fenrolix.android.entities.order.changeChartPriceType
import com.fenrolix.android.entities.order.traceChartUiLoadingStarted
import com.fenrolix.android.entities.order.traceChartUiLoadingFinished
import com.fenrolix.android.entities.order.stopShowChartLoading
import com.fenrolix.android.entities.order.stopShowChartLoadingTime
import com.fenrolix.android.entities.order.changeContentsTab
import com.fenrolix.android.entities.order.changeBottomSheetTab
import com.fenrolix.android.entities.order.changeYourPositionsIndex
import com.fenrolix.android.entities.order.changeOverlay
import com.fenrolix.android.entities.order.safeCloseOverlay
import com.fenrolix.android.entities.order.submitInProgress
import com.fenrolix.android.entities.order.ready
import com.fenrolix.android.entities.order.PSwapOrderCacheVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotOrderCacheVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.order.TutorialVersion
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionConfigVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.positionItem.PositionCollectionConfigVO
import com.fenrolix.android.entities.positionItem.openPositionCount
import com.fenrolix.android.entities.positionItem.openOrderCount
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.kotlinUtils.datetime.currentEpochMilliseconds
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.navigation.orderFormPrevPage
import com.fenrolix.android.prex.presentations.base.Lifecycle
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.ui.asset.AssetBottomSheetController
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.android.prex.presentations.ui.order.result.processOrderError
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrder.PendingOrderCardUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.analytics.trackingName
import com.fenrolix.chart.domain.ChartPriceTypeChangedState
import com.fenrolix.chart.domain.ChartState
import com.fenrolix.chart.domain.ChartUiLoadingTraceFinishedState
import com.fenrolix.chart.domain.ChartUiLoadingTraceStartedState
import com.fenrolix.chart.domain.StopShowChartLoadingAction
import com.fenrolix.chart.domain.StopShowChartLoadingState
import com.fenrolix.chart.domain.StopShowChartLoadingTimeAction
import com.fenrolix.chart.domain.StopShowChartLoadingTimeState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.helpers.PerformanceProfileHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIMetaData
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.open.ClickOrderResultDoneAction
import com.fenrolix.order.domain.open.ClickTradingPauseIconState
import com.fenrolix.order.domain.open.ClickViewAllPositionsAction
import com.fenrolix.order.domain.open.CloseOrderResultAction
import com.fenrolix.order.domain.open.ConditionalOrderSubmittedState
import com.fenrolix.order.domain.open.ConditionalSpotOrderSubmittedState
import com.fenrolix.order.domain.open.EventsTabContentsLoadState
import com.fenrolix.order.domain.open.EventsTabRedDotLoadState
import com.fenrolix.order.domain.open.EventsTabRedDotReadAction
import com.fenrolix.order.domain.open.EventsTabRedDotReadState
import com.fenrolix.order.domain.open.MarketOrderSubmittedState
import com.fenrolix.order.domain.open.OnShareToPositionFeedChangedAction
import com.fenrolix.order.domain.open.OnShareToPositionFeedChangedState
import com.fenrolix.order.domain.open.OrderAction
import com.fenrolix.order.domain.open.OrderAttributionTypeChangedState
import com.fenrolix.order.domain.open.OrderBottomSheetChangedState
import com.fenrolix.order.domain.open.OrderContentsTabChangedState
import com.fenrolix.order.domain.open.OrderDisposeAction
import com.fenrolix.order.domain.open.OrderExpandChartClickAction
import com.fenrolix.order.domain.open.OrderFavoriteUpdatedState
import com.fenrolix.order.domain.open.OrderFormOverlayChangedState
import com.fenrolix.order.domain.open.OrderInitState
import com.fenrolix.order.domain.open.OrderLoadingState
import com.fenrolix.order.domain.open.OrderNewListingTcUpdatedState
import com.fenrolix.order.domain.open.OrderReadyAsyncState
import com.fenrolix.order.domain.open.OrderReadyState
import com.fenrolix.order.domain.open.OrderResultChangeState
import com.fenrolix.order.domain.open.OrderSocketDisconnectedAction
import com.fenrolix.order.domain.open.OrderState
import com.fenrolix.order.domain.open.OrderStopState
import com.fenrolix.order.domain.open.OrderSubmissionResultState
import com.fenrolix.order.domain.open.OrderSubmitFailedState
import com.fenrolix.order.domain.open.OrderSubmitInProgressState
import com.fenrolix.order.domain.open.OrderTradeOnboadingSeenState
import com.fenrolix.order.domain.open.OrderTriggerTimeChangedState
import com.fenrolix.order.domain.open.OrderUserActionResultState
import com.fenrolix.order.domain.open.PositionFeedNudgeInfoUpdatedState
import com.fenrolix.order.domain.open.PositionFeedNudgeViewedAction
import com.fenrolix.order.domain.open.RequestDataFlowForOrderAction
import com.fenrolix.order.domain.open.RequestSymbolFavoriteStatusAction
import com.fenrolix.order.domain.open.RequestEventsTabRedDotLoadAction
import com.fenrolix.order.domain.open.RequestSocialFeedTabRedDotLoadAction
import com.fenrolix.order.domain.open.SavePSwapOrderCacheAction
import com.fenrolix.order.domain.open.SaveSpotOrderCacheAction
import com.fenrolix.order.domain.open.SaveTradingPauseSeenAction
import com.fenrolix.order.domain.open.SocialFeedTabRedDotLoadState
import com.fenrolix.order.domain.open.SocialFeedTabRedDotReadAction
import com.fenrolix.order.domain.open.SocialFeedTabRedDotReadState
import com.fenrolix.order.domain.open.SpotMarketOrderSubmittedState
import com.fenrolix.order.domain.open.TradingPauseBottomSheetDismissedState
import com.fenrolix.order.domain.open.YourPositionsIndexChangedState
import com.fenrolix.order.presentation.form.AnalyticsHelperProvider
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies every constructor argument. The SharedPreferenceHelper is chosen through the
 * HelperModule qualifier. appStore carries app-wide state such as the user and regulation type,
 * and orderStore is the store this screen mainly reads and writes through.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    override val appStore: Store<out AppState>,
    private val orderStore: Store2<OrderState, OrderAction>,
    override val datadogHelper: DatadogHelper,
    override val ttiHelper: TTIHelper,
    override val analyticsHelper: AnalyticsHelper,
    private val experimentHelper: ExperimentHelper,
    override val timeHelper: TimeHelper,
    override val deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider override val sharedPreferenceHelper: SharedPreferenceHelper,
    private val performanceProfileHelper: PerformanceProfileHelper,
) : SubscribeViewModel(appStore),
    WebSocketTopicRequester,
    OrderUserAction,
    OrderResultUserAction,
    OrderTraceAction,
    AnalyticsHelperProvider,
    MultiStore2ActionDispatcher<OrderAction>,
    AssetBottomSheetController {

    /**
     * Waits for the first product data of the current symbol. It is replaced on every ready state,
     * so an earlier symbol's watcher cannot close the API-ready TTI timeline.
     */
    private var firstDataReceivedCheckingJob: Job? = null
    /**
     * These two flags are copied into RequestDataFlowForOrderAction when the socket connects.
     * launch sets them from the requested tab and from the bottom sheet open at that moment.
     */
    internal var isGoToHoldingsForRequestDataFlow: Boolean = false
    internal var isGoToPositionForRequestDataFlow: Boolean = false

    /**
     * Time of the last mid-price jump log, used to limit that log to one per 2000 ms. Its start
     * value of 0 lets the first jump log at once, since any current epoch time is more than 2000
     * ms after 0.
     */
    private var lastMidPriceChangeLoggingTime: Long = 0

    /**
     * Start of the current zero mid-price streak, or the time of the last zero log. A value of 0
     * means the last update had a non-zero mid price.
     */
    private var lastPriceZeroLoggingTime: Long = 0

    internal var orderFormStartType: OrderFormStartType? = null
    /**
     * Set when a connect event arrives while the screen is below Resumed. onResume turns it into a
     * true emission, and onDisconnected drops it, so a connection that was lost in the meantime is
     * not replayed.
     */
    private var pendingWebSocketConnected = false
    /**
     * When true, the next true value on the socket-connected flow dispatches
     * RequestDataFlowForOrderAction and resets this flag, so one connection triggers one request.
     * launch and dispose both set it to true.
     */
    var shouldReconnect = false
    /**
     * Collector of the current symbol's socket flows. subscribeSocketFlow replaces it, and both
     * OrderInitState and clearJobs cancel it.
     */
    private var socketDataSubscribeJob: Job? = null
    internal var startTriggerTimestamp: String? = null
    /**
     * Timers started by the chart callbacks. Each new start cancels the timer that is still
     * running.
     */
    private var stopShowChartLoadingJob: Job? = null
    private var stopShowChartLoadingTimeJob: Job? = null
    /**
     * Collector of the socket-connected flow started by launch. Each launch cancels it and
     * replaces it.
     */
    private var subscribeWebSocketJob: Job? = null

    /**
     * Symbol requested by launch or by a user switch. It can differ from orderVO.symbol until the
     * matching OrderReadyState rebuilds the VO.
     */
    internal var _symbol: String = ""
    val symbol: String get() = _symbol

    internal var analyticsEventLocation: String = ""

    /**
     * Single source of truth for the screen. It is lazy, so the empty VO reads the regulation type
     * from appStore on first access, which happens in the first init block. Every handler replaces
     * the whole value with a modified copy, and orderFormRO is derived from it.
     */
    internal val _orderVO: MutableStateFlow<OrderVO> by lazy {
        MutableStateFlow(value = OrderVO.empty(isSpotOnlyRegulation = appStore.state.regulationType.isSpotOnlyRegulation()))
    }
    /**
     * Result sheet state. Submission states and the share-nudge states write to it, and it is
     * mapped into orderResultRO.
     */
    internal val _orderResultVO: MutableStateFlow<OrderResultVO> by lazy {
        MutableStateFlow(value = OrderResultVO.empty())
    }
    /**
     * These getters read the current value on each call. Two reads can return different VOs if a
     * state is rendered between them.
     */
    override val orderVO: OrderVO get() = _orderVO.value
    override val orderResultVO: OrderResultVO get() = _orderResultVO.value

    /**
     * Mirror of the attribution set by launch or by OrderAttributionTypeChangedState. The
     * reconnect request in subscribeWebSocketConnectState sends this field, not the VO copy.
     */
    internal var orderAttributionType: OrderAttributionType = OrderAttributionType.NONE

    /**
     * Looks up a feed item by id in the current VO at call time. An unknown id returns
     * SocialFeedVO.FeedItemVO.empty instead of null, and when ids repeat the first match wins.
     */
    override val feedItemVOGetter: (String) -> SocialFeedVO.FeedItemVO by lazy {
        { feedId: String -> orderVO.socialFeedVO.feedItems.find { it.feedId == feedId } ?: SocialFeedVO.FeedItemVO.empty }
    }

    /**
     * UI models derived from the two VOs. Both use SharingStarted.Lazily, so mapping starts only
     * when something collects them.
     */
    val orderFormRO: StateFlow<OrderFormRO>
    val orderResultRO: StateFlow<OrderResultRO>

    /**
     * Kotlin runs member initializers and init blocks in declaration order. This block therefore
     * runs before the models and flows declared below it exist, and it uses only the two VO flows
     * and scope.
     */
    init {
        // Built eagerly from the first VO so the StateFlow has a value before any upstream
        // emission.
        val initialOrderFormRO = OrderFormRO.Factory.create(vo = _orderVO.value)
        // A logged-in user whose first form already needs no placeholder has the TTI ended here,
        // without waiting for a VO change.
        if (isLogin() && !initialOrderFormRO.showPlaceHolder) {
            ttiHelper.addTTIMetaData(page = TTIPage.ORDER_FORM, metaData = TTIMetaData.PREV_PAGE, value = orderFormPrevPage)
            ttiHelper.endTTITracking(page = TTIPage.ORDER_FORM)
        }
        // With SharingStarted.Lazily, stateIn starts collecting _orderVO on the first subscriber
        // and then keeps collecting for the life of scope. The launched first() below is such a
        // subscriber, so mapping starts right away.
        orderFormRO = _orderVO
            .map { OrderFormRO.Factory.create(vo = it) }
            .stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = initialOrderFormRO
            ).also { formRO ->
                scope.launch {
                    // Ends the order form TTI once the form is shown without its placeholder
                    formRO.first { ro -> !ro.showPlaceHolder }
                    // Login is checked again after the wait, because the user state may change
                    // while the placeholder is shown.
                    if (isLogin()) {
                        ttiHelper.addTTIMetaData(page = TTIPage.ORDER_FORM, metaData = TTIMetaData.PREV_PAGE, value = orderFormPrevPage)
                        ttiHelper.endTTITracking(page = TTIPage.ORDER_FORM)
                    }
                }
            }

        // Maps every result VO to its render object. The initial value is built from the current
        // VO, so a collector sees a real result model before the first emission.
        orderResultRO = _orderResultVO
            .map {
                OrderResultRO.create(orderResultVO = it)
            }.stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = OrderResultRO.create(orderResultVO = _orderResultVO.value)
            )
    }

    /**
     * Sampling period for socket-driven updates: 500 ms when the profile helper marks the device
     * as low end, otherwise 200 ms. At these rates a low-end device gets at most about 2 updates
     * per second instead of 5.
     */
    internal fun getSocketSamplingRate(): Duration {
        return (if (performanceProfileHelper.isLowEndDeviceFeatured()) 500 else 200).toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Created on first access, which here is usually a perpetual ready state or a cache save. It
     * shares this view model's scope and is passed the view model itself as its last argument.
     */
    val perpetualOrderModel: PerpOrderModel by lazy {
        PerpOrderModel(
            analyticsHelper,
            experimentHelper,
            scope,
            timeHelper,
            this,
        )
    }

    /**
     * Position cards built with the order-form configuration and the app store. The same instance
     * supplies the open position and open order counts sent by onPositionsViewAllClicked.
     */
    override val positionCardCollectionModel: PositionCardCollectionModel by lazy {
        PositionCardCollectionModel(
            config = PositionCollectionConfigVO.orderForm,
            scope = scope,
            analyticsHelper = analyticsHelper,
            timeHelper = timeHelper,
            store = store
        )
    }

    /**
     * Pending-order cards. They receive the same non-spot ready and attribution states as the
     * position model.
     */
    val pendingOrderCardCollectionModel: PendingOrderCardCollectionModel by lazy {
        PendingOrderCardCollectionModel(
            config = PendingOrderCollectionConfigVO.orderForm,
            scope = scope,
            analyticsHelper = analyticsHelper,
            timeHelper = timeHelper,
            store = store
        )
    }

    /**
     * Spot counterpart of perpetualOrderModel. Only spot ready and attribution states reach its
     * render.
     */
    val spotOrderModel: SpotOrderModel by lazy {
        SpotOrderModel(
            analyticsHelper,
            scope,
            timeHelper,
            this,
        )
    }

    /**
     * Replays the latest connection value to each new collector, so the collector started by
     * launch acts on the current status at once. With DROP_OLDEST, emit never suspends, and only
     * the newest value is kept.
     */
    private val webSocketConnectedSharedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Pairs OrderAction with orderStore for MultiStore2ActionDispatcher. It is the only entry in
     * the list.
     */
    override val subStore2List: List<Pair<KClass<out Action>, Store2<out State, OrderAction>>> = listOf(
        OrderAction::class to orderStore
    )

    /**
     * Handed to the pending-order cards. The attribution getter reads orderVO on every access, so
     * it follows later attribution changes without rebuilding this object.
     */
    val pendingOrderCardUserAction: PendingOrderCardUserAction = object : PendingOrderCardUserAction {
        override val isFromOrder = true
        override val analyticsHelper = this@OrderViewModel.analyticsHelper
        override val name = "OrderViewModel"
        override val store = this@OrderViewModel.appStore
        override val orderAttributionType: OrderAttributionType
            get() = this@OrderViewModel.orderVO.orderAttributionType
    }

    /**
     * This block must stay below webSocketConnectedSharedFlow and subStore2List. initialize emits
     * on that flow and starts collecting states, and a member declared below this block would
     * still be uninitialized when it runs.
     */
    init {
        initialize()
    }

    /**
     * A connect event is acted on only while the screen is resumed. Otherwise it is remembered and
     * replayed by onResume, so no data flow is requested for a screen in the background.
     */
    override suspend fun onConnected(state: WebSocketConnectedState) {
        if (lifecycle.level >= Lifecycle.Resumed.level) {
            webSocketConnectedSharedFlow.emit(true)
        } else {
            pendingWebSocketConnected = true
        }
    }

    /**
     * Clears any deferred connect and emits false, so the reconnect collector does nothing until
     * the next true. Only a resumed screen notifies the order store, passing the symbol and which
     * sheet is open; with the Order sheet open, both flags are false.
     */
    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        pendingWebSocketConnected = false
        webSocketConnectedSharedFlow.emit(false)
        if (lifecycle.level >= Lifecycle.Resumed.level) {
            dispatch(
                OrderSocketDisconnectedAction(
                    symbol = orderVO.symbol,
                    isGoToPosition = orderVO.bottomSheet.type == OrderVO.BottomSheetType.Positions,
                    isGoToHoldings = orderVO.bottomSheet.type == OrderVO.BottomSheetType.Holdings
                )
            )
        }
    }

    /**
     * Replays a connect that arrived while the screen was paused. The emit runs in a coroutine
     * because onResume is not a suspend function.
     */
    override fun onResume() {
        super.onResume()
        if (pendingWebSocketConnected) {
            pendingWebSocketConnected = false
            scope.launch { webSocketConnectedSharedFlow.emit(true) }
        }
    }

    /**
     * Sets shouldReconnect so that a later true on the connected flow requests the data flows
     * again. It then dispatches OrderDisposeAction with this instance and cancels the jobs that
     * clearJobs covers.
     */
    override fun dispose() {
        shouldReconnect = true
        dispatch(OrderDisposeAction(this))
        clearJobs()
    }

    /**
     * Logs the order store state, then disposes before the base class cleanup.
     */
    override fun onCleared() {
        PrexLog.d("Order", "${getLogTag(this)} onCleared ${orderStore.currentState}")
        dispose()
        super.onCleared()
    }

    /**
     * Sends each state to its handler. It returns true when one of the listed types matched and
     * false for every other state.
     */
    override fun render(state: State): Boolean {
        when (state) {
            is OrderInitState -> {
                // Cancels the socket collector first, so the old symbol's collector stops writing
                // to the VO. Only the overlay survives the reset.
                socketDataSubscribeJob?.cancel()
                _orderVO.value = OrderVO.empty(overlay = _orderVO.value.overlay)
            }

            is ClickTradingPauseIconState -> {
                // Clearing the flag lets saveTradingPauseSheetState set it again and dispatch the
                // save action again.
                _orderVO.value = _orderVO.value.copy(
                    isShownTradingPauseSheet = false
                )
            }

            is TradingPauseBottomSheetDismissedState -> {
                // Marks the trading-pause sheet as shown once it is dismissed.
                _orderVO.value = _orderVO.value.copy(
                    isShownTradingPauseSheet = true,
                )
            }

            is OrderLoadingState -> {
                // Only the placeholder flag changes here; the VO is rebuilt when OrderReadyState
                // arrives.
                _orderVO.value = _orderVO.value.copy(showPlaceHolderUntilUIReady = true)
            }

            is OrderUserActionResultState -> {
                handleOrderUserActionResult(state)
            }

            is OrderSubmissionResultState -> {
                handleOrderSubmissionResult(state)
            }

            is InstantFlipState -> {
                handleInstantFlipState(state)
            }

            is ChartState -> {
                handleChartState(state)
            }

            is UserInfoAccessibleState -> {
                // The state is also forwarded to the position model and the perpetual model, which
                // creates either one if it has not been accessed yet.
                handleUserInfoAccessibleState(state)
                positionCardCollectionModel.render(state)
                perpetualOrderModel.render(state)
            }

            is MyPageState -> {
                handleMyPageState(state)
            }

            is NavigateState -> {
                handleNavigateState(state)
            }


            is FeedState -> {
                handleFeedState(state)
            }


            else -> {
                return false
            }
        }
        return true
    }

    private fun handleFeedState(state: FeedState) {
        when (state) {
            is WaitingTranslationState -> {
                // Marks the item as translating in place: removeAt followed by add at the same
                // index keeps the list order. If the id is absent, the index is -1 and the VO is
                // left unchanged.
                val updatedFeedItems = orderVO.socialFeedVO.feedItems.toMutableList()
                val targetIndex = updatedFeedItems.indexOfFirst { it.feedId == state.feedId }

                if (targetIndex != -1) {
                    val targetFeedItem = updatedFeedItems.removeAt(targetIndex)
                    updatedFeedItems.add(
                        targetIndex,
                        targetFeedItem.copy(isTranslating = true)
                    )

                    _orderVO.value = _orderVO.value.copy(
                        socialFeedVO = orderVO.socialFeedVO.copy(feedItems = updatedFeedItems)
                    )
                }
            }

            is TranslationFailedState -> {
                // Same in-place replacement, this time clearing the translating flag after a
                // failed translation.
                val updatedFeedItems = orderVO.socialFeedVO.feedItems.toMutableList()
                val targetIndex = updatedFeedItems.indexOfFirst { it.feedId == state.feedId }

                if (targetIndex != -1) {
                    val targetFeedItem = updatedFeedItems.removeAt(targetIndex)
                    updatedFeedItems.add(
                        targetIndex,
                        targetFeedItem.copy(isTranslating = false)
                    )

                    _orderVO.value = _orderVO.value.copy(
                        socialFeedVO = orderVO.socialFeedVO.copy(feedItems = updatedFeedItems)
                    )
                }
            }

            is DeleteMyFeedSuccessState -> {
                // filterNot drops every item with that id, not just the first, and a missing id
                // leaves the list as it was.
                _orderVO.value = _orderVO.value.copy(
                    socialFeedVO = orderVO.socialFeedVO.copy(
                        feedItems = orderVO.socialFeedVO.feedItems.filterNot { it.feedId == state.feedId }
                    )
                )
            }

            is UpdatePostSuccessState -> {
                // An edited post gets the new text and loses its cached translation. With
                // deletePositionCard set, both the position card and its type become null;
                // otherwise both are kept.
                val updatedFeedItems = orderVO.socialFeedVO.feedItems.toMutableList()
                val targetIndex = updatedFeedItems.indexOfFirst { it.feedId == state.feedId }

                if (targetIndex != -1) {
                    val targetFeedItem = updatedFeedItems.removeAt(targetIndex)
                    updatedFeedItems.add(
                        targetIndex,
                        targetFeedItem.copy(
                            textContent = state.content,
                            translatedTextContent = null,
                            positionCard = if (state.deletePositionCard) null else targetFeedItem.positionCard,
                            positionCardType = if (state.deletePositionCard) null else targetFeedItem.positionCardType,
                        )
                    )

                    _orderVO.value = _orderVO.value.copy(
                        socialFeedVO = orderVO.socialFeedVO.copy(feedItems = updatedFeedItems)
                    )
                }


            }

            is TranslationSuccessState -> {
                // Stores the translation, ends the translating state and shows the translated text
                // instead of the original.
                val updatedFeedItems = orderVO.socialFeedVO.feedItems.toMutableList()
                val targetIndex = updatedFeedItems.indexOfFirst { it.feedId == state.feedId }

                if (targetIndex != -1) {
                    val targetFeedItem = updatedFeedItems.removeAt(targetIndex)
                    updatedFeedItems.add(
                        targetIndex,
                        targetFeedItem.copy(
                            translatedTextContent = state.translatedTextContent,
                            isTranslating = false,
                            showOriginalTextContent = false,
                        )
                    )

                    _orderVO.value = _orderVO.value.copy(
                        socialFeedVO = orderVO.socialFeedVO.copy(feedItems = updatedFeedItems)
                    )
                }
            }

            is PositionFeedLoadingState -> {
                // Records which load is in progress. PositionFeedLoadedState reads
                // initialPageLoading from here to decide whether to replace or append.
                _orderVO.value = _orderVO.value.copy(
                    socialFeedVO = orderVO.socialFeedVO.copy(
                        initialPageLoading = state.initialPageLoading,
                        nextPageLoading = state.nextPageLoading,
                        feedType = state.feedType,
                    )
                )
            }

            is PositionFeedLoadedState -> {
                // A first-page load replaces the list, and a next-page load appends to it.
                // Example: with 20 items shown and initialPageLoading false, a page of 10 gives 30
                // items; with initialPageLoading true, the same page gives 10.
                val totalFeedItems =
                    if (orderVO.socialFeedVO.initialPageLoading) {
                        state.positionFeed.feedItems
                    } else {
                        orderVO.socialFeedVO.feedItems + state.positionFeed.feedItems
                    }
                // Both loading flags are cleared, which lets onLoadMorePositionFeeds and
                // onRefreshPositionFeeds send requests again. hasNext from this page decides
                // whether load-more can continue.
                _orderVO.value = _orderVO.value.copy(
                    socialFeedVO = orderVO.socialFeedVO.copy(
                        initialPageLoading = false,
                        nextPageLoading = false,
                        instrument = state.instrument,
                        feedItems = totalFeedItems,
                        hasNext = state.positionFeed.hasNext,
                        postWriteEligibility = state.positionFeed.postWriteEligibility,
                        symbolLeaderboardVO = state.positionFeed.symbolLeaderboardVO,
                        symbolTopTraderStat = state.positionFeed.symbolTopTraderStat,
                        symbolLivePnL = state.positionFeed.symbolLivePnL,
                        feedType = state.positionFeed.feedType,
                        topTraderOpenPositionLandingType = state.topTraderOpenPositionLanding,
                    ),
                )
            }

            is RequestPositionFeedFailureState -> {
                // Clears the loading flags so the user can retry, then shows a failure snackbar.
                _orderVO.value = _orderVO.value.copy(
                    socialFeedVO = orderVO.socialFeedVO.copy(
                        initialPageLoading = false,
                        nextPageLoading = false,
                    ),
                )
                dispatch(
                    ShowBasicSnackBarAction(
                        message = "There was an unexpected error.\nPlease try again later.",
                        localStartIconType = LocalStartIconType.FAILURE,
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Each chart state is applied through an OrderVO extension, and other chart states are
     * ignored.
     */
    private fun handleChartState(state: ChartState) {
        when (state) {
            is ChartPriceTypeChangedState -> {
                _orderVO.value = _orderVO.value.changeChartPriceType(
                    type = state.priceType,
                    chartUrl = state.chartUrl,
                    fullChartUrl = state.fullChartUrl,
                )
            }

            is ChartUiLoadingTraceStartedState -> {
                _orderVO.value = _orderVO.value.traceChartUiLoadingStarted(startedTime = state.startedTime)
            }

            is ChartUiLoadingTraceFinishedState -> {
                _orderVO.value = _orderVO.value.traceChartUiLoadingFinished(finishedTime = state.finishedTime)
            }

            is StopShowChartLoadingState -> {
                // The timers in onChartLoadingStarted and onChartDataLoaded dispatch the actions
                // whose names match these two states.
                _orderVO.value = _orderVO.value.stopShowChartLoading()
            }

            is StopShowChartLoadingTimeState -> {
                _orderVO.value = _orderVO.value.stopShowChartLoadingTime()
            }
            else -> {}
        }
    }

    private fun handleOrderUserActionResult(state: OrderUserActionResultState) {
        PrexLog.d("${getLogTag(this)} render: $state")

        when (state) {
            is OrderReadyState -> {
                // Passes the current overlay and the per-product contents tab in, because
                // handleOrderReadyState rebuilds the VO from empty and would otherwise drop them.
                handleOrderReadyState(
                    state = state.baseState,
                    showOverlay = _orderVO.value.overlay,
                    contentsTabMap = orderVO.contentsTabByProductType
                )
                // A spot ready state goes only to the spot model. Every other product type goes to
                // the perpetual model and to both card models.
                if (state.baseState.productType.isSpot()) {
                    spotOrderModel.render(state)
                } else {
                    perpetualOrderModel.render(state)
                    positionCardCollectionModel.render(state)
                    pendingOrderCardCollectionModel.render(state)
                }
            }

            is OrderReadyAsyncState -> {
                // update applies the copy atomically against the latest value, so a VO written by
                // the socket collector between read and write is not overwritten.
                _orderVO.update { current ->
                    current.copy(
                        flashPositionAirdrop = state.flashPositionAirdrop,
                        tradingIdeaFeedVO = state.tradingIdeaFeedVO,
                        marketStats = state.marketStats,
                        showNewListingRedDotInStatsTab = state.showStatsRedDot,
                    )
                }
            }

            is OrderStopState -> {
                // Only the socket flag changes; the last received data stays on screen.
                _orderVO.value = _orderVO.value.copy(socketConnected = false)
            }

            is OrderContentsTabChangedState -> {
                _orderVO.value = _orderVO.value.changeContentsTab(contentsTab = state.contentsTab)
            }

            is OrderBottomSheetChangedState -> {
                _orderVO.value = _orderVO.value.changeBottomSheetTab(bottomSheet = state.bottomSheet)
            }

            is YourPositionsIndexChangedState -> {
                _orderVO.value = _orderVO.value.changeYourPositionsIndex(
                    tabIndex = state.yourPositionsSelectedTab
                )
            }

            is OrderFormOverlayChangedState -> {
                _orderVO.value = _orderVO.value.changeOverlay(overlay = state.overlay)
            }

            is OrderNewListingTcUpdatedState -> {
                _orderVO.value = _orderVO.value.copy(newListingTc = state.newListingTcVO)
            }

            is OrderFavoriteUpdatedState -> {
                _orderVO.value = _orderVO.value.copy(
                    isFavorite = state.isFavorite
                )
            }

            is OrderTradeOnboadingSeenState -> {
                // The when covers both tutorial versions. Seeing V1 also clears the V2 flag, while
                // seeing V2 leaves the V1 flag as it was.
                val tutorialVO = when (state.vo.version) {
                    TutorialVersion.V1 -> {
                        orderVO.orderTutorialVO.copy(isShownV1Sheet = true, isShownV2Sheet = false)
                    }

                    TutorialVersion.V2 -> {
                        orderVO.orderTutorialVO.copy(isShownV2Sheet = true)
                    }
                }

                _orderVO.value = _orderVO.value.copy(
                    orderTutorialVO = tutorialVO
                )
            }

            is OrderTriggerTimeChangedState -> {
                // A trigger-time change brings back the order sheet and the chart tab. Only a
                // perpetual-swap symbol is forwarded to the perpetual model.
                _orderVO.value = _orderVO.value
                    .changeBottomSheetTab(bottomSheet = OrderVO.BottomSheet.order)
                    .changeContentsTab(contentsTab = OrderVO.ContentsTab.Chart)

                if (state.baseState.productType.isPerpetualSwap()) {
                    perpetualOrderModel.render(state)
                }
            }

            is EventsTabContentsLoadState -> {
                _orderVO.value = _orderVO.value.copy(
                    tradingIdeaFeedVO = state.tradingIdeaFeedVO
                )
            }

            is EventsTabRedDotLoadState -> {
                // A red dot for the tab the user is already viewing is hidden, and if one was
                // reported it is marked read at once. Example: on the Events tab with showRedDot
                // true, the dot stays false and EventsTabRedDotReadAction is dispatched; on any
                // other tab, the dot shows.
                val isInEventsTab = orderVO.isShowingEventsTab
                val showRedDot = if (isInEventsTab) false else state.showRedDot
                _orderVO.value = _orderVO.value.copy(
                    showRedDotInEventsTab = showRedDot
                )
                if (isInEventsTab && state.showRedDot) {
                    dispatch(EventsTabRedDotReadAction)
                }
            }

            is EventsTabRedDotReadState -> {
                _orderVO.value = _orderVO.value.copy(
                    showRedDotInEventsTab = false
                )
            }

            is SocialFeedTabRedDotLoadState -> {
                // Same rule for the social feed tab and its read action.
                val isInSocialTab = orderVO.isShowingSocialTab
                val showRedDot = if (isInSocialTab) false else state.showRedDot
                _orderVO.value = _orderVO.value.copy(
                    showRedDotInSocialFeedTab = showRedDot
                )
                if (isInSocialTab && state.showRedDot) {
                    dispatch(SocialFeedTabRedDotReadAction)
                }
            }

            is SocialFeedTabRedDotReadState -> {
                _orderVO.value = _orderVO.value.copy(
                    showRedDotInSocialFeedTab = false
                )
            }

            is PositionFeedNudgeInfoUpdatedState -> {
                // Writes the result VO, not the order VO, because the nudge is part of the result
                // sheet.
                _orderResultVO.value = _orderResultVO.value.copy(
                    showShareToPositionFeedNudge = state.showShareToPositionFeedNudge
                )
            }

            is OrderAttributionTypeChangedState -> {
                // Stored twice: the field feeds the reconnect request, and the VO copy feeds the
                // card user action and the other dispatches. The state is then routed the same way
                // as OrderReadyState.
                orderAttributionType = state.orderAttributionType
                _orderVO.value = _orderVO.value.copy(
                    orderAttributionType = state.orderAttributionType
                )
                if (state.baseState.productType.isSpot()) {
                    spotOrderModel.render(state)
                } else {
                    perpetualOrderModel.render(state)
                    positionCardCollectionModel.render(state)
                    pendingOrderCardCollectionModel.render(state)
                }
            }
            else -> {}
        }
    }

    private fun handleOrderSubmissionResult(state: OrderSubmissionResultState) {
        PrexLog.d("${getLogTag(this)} ${this.hashCode()} render: $state")

        when (state) {
            is OrderSubmitInProgressState -> {
                // Copies the symbol, display names, precisions and attribution from the order VO,
                // so the result sheet keeps them even if the form changes later. The two device
                // flags are inverted from their never-show preferences.
                _orderResultVO.value = _orderResultVO.value.submitInProgress(
                    productType = orderVO.productType,
                    icon = orderVO.icon,
                    symbol = orderVO.symbol,
                    displayName = orderVO.displayName,
                    displayShortName = orderVO.displayShortName,
                    orderType = state.orderType,
                    side = state.orderSide,
                    qtyPrecision = orderVO.qtyPrecision,
                    pricePrecision = orderVO.pricePrecision,
                    orderRecurringEntryViewNudgeTooltipState = !store.state.deviceSpecificUserDataVO.neverShowOrderRecurringEntryViewTooltip,
                    orderLowTradingCostBannerTitle = orderVO.lowTradingCostBannerTitle,
                    shouldShowLowTradeCostBannerDialog = !store.state.deviceSpecificUserDataVO.neverShowLowTradeCostBanner,
                    orderAttributionType = orderVO.orderAttributionType,
                )

                _orderVO.value = _orderVO.value.submitInProgress()
            }

            is OrderSubmitFailedState -> {
                // processOrderError turns the failure into a displayable error or null. With null,
                // no error is shown: the form cache is saved and the screen navigates back.
                val error = processOrderError(
                    state.requestId,
                    state.type,
                    state.errorCodeMsg,
                    state.side,
                    state.httpErrorCode
                )

                if (error != null) {
                    _orderResultVO.value = _orderResultVO.value.submitFailed(error = error)
                } else {
                    dispatchSaveOrderCacheAction()
                    dispatch(BackNavigateAction)
                }
            }

            is MarketOrderSubmittedState -> {
                _orderResultVO.value = _orderResultVO.value.marketOrderSubmitted(
                    openPosition = state.openPosition,
                    shareToPositionFeed = state.shareToPositionFeed,
                    showPositionFeedNudge = state.showShareToPositionFeedNudge,
                )

                // A null autoSl gives a null status and falls into the else branch, so only these
                // two trigger states show the stop-loss snackbar.
                when (state.openPosition.autoSl?.status) {
                    OpenPositionVO.AutoSlVO.TriggerStatus.UnknownPosition,
                    OpenPositionVO.AutoSlVO.TriggerStatus.InternalError -> {
                        dispatch(ShowBasicSnackBarAction(message = "Stop Loss failed to set. Please try again.", localStartIconType = LocalStartIconType.FAILURE))
                    }
                    else -> {}
                }
            }

            is SpotMarketOrderSubmittedState -> {
                _orderResultVO.value = _orderResultVO.value.spotMarketOrderSubmitted(
                    holding = state.holding
                )
            }

            is ConditionalOrderSubmittedState -> {
                _orderResultVO.value = _orderResultVO.value.conditionalOrderSubmitted(
                    openOrder = state.openOrder
                )
            }

            is ConditionalSpotOrderSubmittedState -> {
                _orderResultVO.value = _orderResultVO.value.conditionalSpotOrderSubmitted(
                    openHolding = state.openHolding
                )
            }

            is OrderResultChangeState -> {
                _orderVO.value = _orderVO.value.safeCloseOverlay(
                    overlay = OrderVO.Overlay.OrderResult
                )
            }

            is OnShareToPositionFeedChangedState -> {
                _orderResultVO.value = _orderResultVO.value.copy(
                    shareToPositionFeed = state.shareToPositionFeed
                )
            }
        }
    }

    private fun handleInstantFlipState(state: InstantFlipState) {
        PrexLog.d("${getLogTag(this)} ${this.hashCode()} render: $state")

        when (state) {
            is FlipInitState -> {
                // Init, completed and error all close the FlipProgress overlay; only the loading
                // state opens it.
                _orderVO.value = _orderVO.value.safeCloseOverlay(
                    overlay = OrderVO.Overlay.FlipProgress
                )
            }

            is FlipRequestLoadingState -> {
                _orderVO.value = _orderVO.value.changeOverlay(
                    overlay = OrderVO.Overlay.FlipProgress
                )
            }

            is FlipCompletedState -> {
                _orderVO.value = _orderVO.value.safeCloseOverlay(
                    overlay = OrderVO.Overlay.FlipProgress
                )
            }

            is FlipErrorState -> {
                _orderVO.value = _orderVO.value.safeCloseOverlay(
                    overlay = OrderVO.Overlay.FlipProgress
                )
            }
            else -> {}
        }
    }

    private fun handleUserInfoAccessibleState(state: UserInfoAccessibleState) {
        // The stats-tab dot is only ever cleared here. If it is on and the symbol is in
        // redDotShownSymbolsInOrderFormStatsTab, it turns off; a dot that is already off is left
        // alone.
        if (_orderVO.value.showNewListingRedDotInStatsTab) {
            _orderVO.value = _orderVO.value.copy(
                showNewListingRedDotInStatsTab = !state.deviceSpecificUserDataVO.redDotShownSymbolsInOrderFormStatsTab.contains(_orderVO.value.symbol),
            )
        }

        // PiP mode follows the device setting on every user-info state, whatever the red-dot
        // branch did.
        _orderVO.value = _orderVO.value.copy(
            enablePipMode = state.deviceSpecificUserDataVO.enablePipMode
        )
    }

    private fun handleOrderReadyState(
        state: OrderReadyState,
        showOverlay: OrderVO.Overlay? = null,
        contentsTabMap: Map<ProductType, OrderVO.ContentsTab> = emptyMap(),
    ) {
        // Starts from OrderVO.empty() instead of copying, so every field that ready does not set
        // keeps its empty default for the new symbol.
        _orderVO.value = OrderVO.empty().ready(
            symbol = state.symbol,
            chart = state.chart,
            instrument = state.instrument,
            socketConnected = isSocketConnected,
            isGoToPositionTab = state.isGoToPositionTab,
            isGoToHoldingsTab = state.isGoToHoldingsTab,
            enablePositionHistory = state.positionHistoryEnable,
            isFirstOrderBookVisit = state.isFirstOrderBookVisit,
            hasPriceAlerts = state.hasPriceAlerts,
            userKycStatus = state.userKycStatus,
            userBlockInfos = state.userBlockInfos,
            isShownTradingPauseSheet = state.isShownTradingPauseSheet,
            orderTutorialVO = state.orderTutorialVO,
            tradingPauseNoticeUrl = state.tradingPauseNoticeUrl,
            swapLossProtection = state.lossProtectionVO,
            productType = state.productType,
            spotControllerStateVO = state.spotControllerStateVO,
            currencySetting = state.currencyVO,
            hasOnlyOneProductType = state.hasOnlyOneProductType,
            isSpotOnlyRegulation = appStore.state.regulationType.isSpotOnlyRegulation(),
            positionModeSettingEnabled = state.positionModeSettingEnabled,
            chartOverlay = showOverlay,
            orderLowTradingCostBannerTitle = state.lowTradingCostBannerTitle,
            shouldShowLowTradeCostBannerDialog = false,
            showFeedRedDot = state.showFeedRedDot,
            contentsTabByProductType = contentsTabMap,
            isPipMode = state.enablePipMode,
            selectedOrderType = state.perpetualOrderFormStartType,
            orderAttributionType = state.orderAttributionType,
            marketOrderMessage = state.marketBoost,
        )
        // Starts the socket collector for this symbol, then the first-data watcher on the same
        // product flow. The favorite and red-dot requests are dispatched after both.
        subscribeSocketFlow(
            productFlow = state.productDetailFlow,
            orderBookFlow = state.orderBookFlow,
            productTickerFlow = state.productTickerFlow,
            marginVOFlow = state.marginMapFlow,
            positionFlow = state.positionsFlow,
            pendingOrderFlow = state.pendingOrdersFlow,
            walletVOFlow = state.walletMapFlow,
            privateSpotFlow = state.privateSpotMapFlow,
            spotPendingOrderFlow = state.spotPendingOrderMapFlow,
            accountMapFlow = state.wsAccountMapFlow,
        ).also {
            registerFirstDataReceivedCheckingJob(state.productDetailFlow)
        }
        dispatch(RequestSymbolFavoriteStatusAction(state.symbol))
        dispatch(RequestEventsTabRedDotLoadAction)
        dispatch(RequestSocialFeedTabRedDotLoadAction)
    }

    private fun handleMyPageState(state: MyPageState) {
        when (state) {
            is TradeConfirmSettingsLoadedState -> {
                positionCardCollectionModel.render(state)
            }
            else -> {}
        }
    }

    private fun handleNavigateState(state: NavigateState) {
        if (state is NavigateContentPageState) {
            // Returning to the order page while the result overlay is open dispatches
            // CloseOrderResultAction to close it.
            if (state.page == Page.OrderPage && orderVO.overlay == OrderVO.Overlay.OrderResult) {
                dispatch(CloseOrderResultAction)
            }
        }
    }

    /**
     * isGoToPositionTab : 포지션을 보며 주문을 넣었다면 주문 완료 후 포지션 리스트로바로 이동
     * isGoToHoldingsTab : 홀딩스를 보며 주문을 넣었다면 주문 완료 후 홀딩스 리스트로바로 이동
     * @param symbol
     * @param isGoToPositionTab
     * @param isGoToHoldingsTab
     */
    fun launch(
        symbol: String,
        isGoToPositionTab: Boolean = false,
        isGoToHoldingsTab: Boolean = false,
        analyticsEventLocation: String = "",
        orderFormStartType: OrderFormStartType = OrderFormStartType.DEFAULT,
        startTriggerTimestamp: String? = null,
        orderAttributionType: OrderAttributionType = OrderAttributionType.NONE,
    ) {
        // Derived from the symbol text rather than from the VO, because the VO may still hold the
        // previous symbol.
        val productType = symbol.getProductType()

        PrexLog.d(
            "OrderForm",
            "launch:$symbol" +
                    " isGoToPosition:$isGoToPositionTab" +
                    " isGoToHoldings:$isGoToHoldingsTab" +
                    " bottomSheetType:${orderVO.bottomSheet.type}" +
                    " productType:${productType}" +
                    " orderFormStartType:$orderFormStartType" +
                    " startTriggerTimestamp:$startTriggerTimestamp" +
                    " orderAttributionType:$orderAttributionType",
            methodName = "${getLogTag(this)} ${this.hashCode()}")
        // The when has no else branch, so these cases cover every bottom-sheet type. With the
        // Holdings sheet open, a perpetual-swap symbol also requests the positions tab; example:
        // Holdings open, a perpetual symbol and isGoToPositionTab false give true.
        isGoToPositionForRequestDataFlow = when (orderVO.bottomSheet.type) {
            OrderVO.BottomSheetType.Order,
            OrderVO.BottomSheetType.Positions -> isGoToPositionTab

            OrderVO.BottomSheetType.Holdings -> isGoToPositionTab || productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        }
        // Mirror rule: with the Positions sheet open, a spot symbol also requests the holdings
        // tab.
        isGoToHoldingsForRequestDataFlow = when (orderVO.bottomSheet.type) {
            OrderVO.BottomSheetType.Order,
            OrderVO.BottomSheetType.Holdings -> isGoToHoldingsTab

            OrderVO.BottomSheetType.Positions -> isGoToHoldingsTab || productType == ProductType.PRODUCT_TYPE_SPOT
        }
        this.analyticsEventLocation = analyticsEventLocation
        this.orderAttributionType = orderAttributionType
        this.orderFormStartType = orderFormStartType
        this.startTriggerTimestamp = startTriggerTimestamp
        _symbol = symbol
        // Set just before the collector starts. Because the flow replays its last value, a socket
        // that is already connected sends one data-flow request at once; otherwise the request
        // waits for the next connected emission.
        shouldReconnect = true

        subscribeWebSocketConnectState()
    }

    @OptIn(FlowPreview::class)
    private fun subscribeSocketFlow(
        productFlow: Flow<IProductType>,
        orderBookFlow: Flow<OrderBookVO>,
        productTickerFlow: Flow<IProductTicker>,
        marginVOFlow: Flow<PrexMutableMap<String, MarginVO>>,
        positionFlow: Flow<PrexMutableMap<String, PositionVO>>,
        pendingOrderFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
        walletVOFlow: Flow<PrexMutableMap<String, WalletVO>>,
        privateSpotFlow: Flow<PrexMutableMap<String, PrivateSpotVO>>,
        spotPendingOrderFlow: Flow<PrexMutableMap<String, SpotPendingOrderVO>>,
        accountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    ) = socketDataSubscribeJob.let { previousJob ->
        // Waits for the previous collector to end before starting a new one, so two symbol
        // subscriptions never write _orderVO at the same time. The field is replaced on the
        // calling thread, so clearJobs and OrderInitState always cancel the latest job through
        // the field.
        previousJob?.cancel()
        // The join makes the new collector wait until the cancelled one has finished. The new Job
        // is the function's result and is also stored in the field.
        scope.launch {
            previousJob?.join()
            // Sampling, combining and writing _orderVO are done by the socket-table flows and
            // OrderViewModelSocketTablesCollector beside this class.
            subscribeSocketFlows(
                orderBookFlow = orderBookFlow,
                marginMapFlow = marginVOFlow,
                positionsFlow = positionFlow,
                pendingOrdersFlow = pendingOrderFlow,
                walletMapFlow = walletVOFlow,
                privateSpotMapFlow = privateSpotFlow,
                spotPendingOrderMapFlow = spotPendingOrderFlow,
                wsAccountMapFlow = accountMapFlow,
                productDetailFlow = productFlow,
                productTickerFlow = productTickerFlow,
            )
        }.also { socketDataSubscribeJob = it }
    }

    /**
     * Called with the VO before and after a socket update. It only logs and updates the two
     * timestamps; it changes no VO.
     */
    internal fun logSocketBasedVOChange(
        orderVO: OrderVO,
        updatedOrderVO: OrderVO
    ) {
        // A jump is the old mid price divided by the new one falling outside 0.5 to 2.0, and a
        // zero price on either side skips the division. Example: 100 to 40 gives 2.5 and logs; 100
        // to 60 gives about 1.67 and does not.
        if (!orderVO.orderBook.midPrice.isZero() && !updatedOrderVO.orderBook.midPrice.isZero()) {
            val ratio = orderVO.orderBook.midPrice.safeDiv(updatedOrderVO.orderBook.midPrice).toFloat()
            if (ratio < 0.5f || ratio > 2.0f) {
                val now = currentEpochMilliseconds()
                // At most one jump log per 2000 ms, whichever symbol caused it.
                if (abs(now - lastMidPriceChangeLoggingTime) > 2000) {
                    lastMidPriceChangeLoggingTime = now
                    PrexLog.i("OrderForm", "${getLogTag(this)} ${this.hashCode()} orderbook midprice changed by more than double. ${orderVO.orderBook.midPrice} -> ${updatedOrderVO.orderBook.midPrice}")
                }
            }
        }

        // The first zero only stamps the time. A later zero more than 2000 ms after the stamp logs
        // and restamps, so a streak logs about every two seconds, and any non-zero price resets
        // the stamp. Example: zeros at 0 s, 1 s and 2.5 s log once, at 2.5 s.
        if (updatedOrderVO.orderBook.midPrice.isZero()) {
            val now = currentEpochMilliseconds()
            if (lastPriceZeroLoggingTime == 0L) {
                lastPriceZeroLoggingTime = now
            } else {
                if (abs(now - lastPriceZeroLoggingTime) > 2000) {
                    lastPriceZeroLoggingTime = now
                    // The symbol and prices in this log come from the view model's current VO, not
                    // from the parameters.
                    PrexLog.i("OrderForm", "${getLogTag(this)} ${this.hashCode()} orderbook midprice was zero for 2 seconds. Symbol : ${this.orderVO.symbol} BidPrice : ${this.orderVO.orderBook.bidPrice} AskPrice : ${this.orderVO.orderBook.askPrice}")
                }
            }
        } else {
            lastPriceZeroLoggingTime = 0
        }
    }

    private fun registerFirstDataReceivedCheckingJob(
        productFlow: Flow<IProductType?>,
    ) {
        // Cancelling the previous watcher stops a late first product for an earlier symbol from
        // closing the timeline.
        firstDataReceivedCheckingJob?.cancel()
        firstDataReceivedCheckingJob = scope.launch {
            // Closes the API-ready timeline once the first product data arrives
            productFlow.filterNotNull().first()
            ttiHelper.endTTITimeline(page = TTIPage.ORDER_FORM, category = TimelineCategory.API_REQUEST_READY_TIME)
        }
    }

    /**
     * Cancels the socket collector, the first-data watcher and both chart timers.
     */
    private fun clearJobs() {
        socketDataSubscribeJob?.cancel()
        firstDataReceivedCheckingJob?.cancel()
        stopShowChartLoadingJob?.cancel()
        stopShowChartLoadingTimeJob?.cancel()
    }

    override fun navigateToPositionModeSetting() {
        // Saves the form cache before the page navigation is dispatched.
        dispatchSaveOrderCacheAction()
        dispatch(
            PageNavigateAction(Page.PositionModeSettingPage)
        )
    }

    override fun initialize() {
        PrexLog.d("${getLogTag(this)} ${this.hashCode()} init")

        // Seeds the replay buffer with false before any collector exists. With a replay of one and
        // DROP_OLDEST this emit does not suspend, so runBlocking returns at once.
        runBlocking { webSocketConnectedSharedFlow.emit(false) }
        // Subscribes to the order store and to each app state family that render handles.
        orderStore.collectState()
        collectState<AuthState>()
        collectState<ChartState>()
        collectState<InstantFlipState>()
        collectState<MyPageState>()
        collectState<NavigateState>()
        collectState<FeedState>()

        // TTI tracking and the API-ready timeline start only while the order store is still in its
        // initial state.
        if (orderStore.currentState is OrderInitState) {
            ttiHelper.startTTITracking(TTIPage.ORDER_FORM)
            ttiHelper.startTTITimeline(page = TTIPage.ORDER_FORM, category = TimelineCategory.API_REQUEST_READY_TIME)
        }
        performanceProfileHelper.logLowEndDeviceFeatured()
        // The base initialize runs last, after every collector is registered.
        super.initialize()
    }

    override val identifier: String get() {
        // Built from the class name, the instance hash code and the VO's symbol, so two instances
        // on the same symbol still get different identifiers.
        return "${this.javaClass.simpleName}-${hashCode()}(${_orderVO.value.symbol})"
    }

    override fun onChartLoadingStarted(symbol: String) {
        super.onChartLoadingStarted(symbol)
        // Restarting cancels the previous timer; if the new one runs for 10 s,
        // StopShowChartLoadingAction is dispatched.
        stopShowChartLoadingJob?.cancel()
        stopShowChartLoadingJob = scope.launch {
            delay(10000)
            dispatch(StopShowChartLoadingAction)
        }
    }

    override fun onChartDataLoaded() {
        super.onChartDataLoaded()
        // StopShowChartLoadingTimeAction is dispatched 3 s after data loads, and each new load
        // restarts the timer.
        stopShowChartLoadingTimeJob?.cancel()
        stopShowChartLoadingTimeJob = scope.launch {
            delay(3000)
            dispatch(StopShowChartLoadingTimeAction)
        }
    }

    private fun subscribeWebSocketConnectState() {
        subscribeWebSocketJob?.cancel()
        subscribeWebSocketJob = scope.launch {
            webSocketConnectedSharedFlow.collect { subscribeWebSocketConnected ->
                PrexLog.d(
                    "${getLogTag(this@OrderViewModel)} subscribeWebSocket $subscribeWebSocketConnected shouldReconnect: $shouldReconnect"
                )
                // A request is sent only for a true value while shouldReconnect is set. The flag
                // is cleared first, so a repeated true does not request again. The request uses
                // _symbol and the routing flags from launch, with isChangeProductType false.
                if (subscribeWebSocketConnected && shouldReconnect) {
                    shouldReconnect = false
                    val user = store.state.user
                    val orderVO = _orderVO.value
                    dispatch(
                        RequestDataFlowForOrderAction(
                            user = user,
                            requester = this@OrderViewModel,
                            instance = this@OrderViewModel.hashCode(),
                            symbol = _symbol,
                            isChangeProductType = false,
                            orderAttributionType = orderAttributionType,
                            isGoToPositionTab = isGoToPositionForRequestDataFlow,
                            isGoToHoldingsTab = isGoToHoldingsForRequestDataFlow,
                            socialFeedType = orderVO.socialFeedVO.feedType,
                            contentsTab = _orderVO.value.contentsTab
                        )
                    )
                }
            }
        }
    }

    override fun onClickSymbolInfo() {
        // Saves the form cache, then hides the search tooltip.
        dispatchSaveOrderCacheAction()

        _orderVO.value = orderVO.copy(
            searchTooltipVisible = false,
        )
    }

    override fun onClickProductSwitch(productType: ProductType) {
        dispatchSaveOrderCacheAction()
        val user = store.state.user
        val viewModelHashCode = hashCode()
        // switchProductTypeSymbol gives the symbol of the other product type. Both routing flags
        // are false, so neither tab is forced open.
        val symbol = orderVO.symbol.switchProductTypeSymbol()

        dispatch(
            RequestDataFlowForOrderAction(
                user = user,
                requester = this,
                instance = viewModelHashCode,
                symbol = symbol,
                isChangeProductType = false,
                orderAttributionType = orderVO.orderAttributionType,
                isGoToPositionTab = false,
                isGoToHoldingsTab = false,
                socialFeedType = orderVO.socialFeedVO.feedType,
                contentsTab = orderVO.contentsTab
            )
        )
        // _symbol changes only after the dispatch, and from then on the reconnect path sends the
        // switched symbol.
        _symbol = symbol
    }

    override fun onBackNavigateTo(page: Page) {
        // Saves the cache, sends the exit event with the symbol and trade type, then navigates
        // back to the given page.
        dispatchSaveOrderCacheAction()
        PrexLog.d("OrderForm", "back navigate to: $page", methodName = "OrderUserAction.onBackNavigateTo")
        analyticsHelper.sendEvent(
            event = com.fenrolix.analytics.AnalyticsEvent.OrderFormExitClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to orderVO.symbol,
                AnalyticsEventParam.TradeType to orderVO.productType.analyticsType()
            ),
        )
        dispatch(BackNavigateToAction(page))
    }

    override fun onClickSymbolListItem(symbol: String) {
        // Choosing the symbol already shown does nothing; otherwise _symbol is updated before the
        // request.
        if (symbol == orderVO.symbol) return
        _symbol = symbol

        val user = store.state.user
        val viewModelHashCode = hashCode()
        // The open bottom sheet decides the routing: Positions sends isGoToPositionTab, Holdings
        // sends isGoToHoldingsTab, and Order sends neither. This request sets isChangeProductType
        // to true.
        val shouldReconnectPositionFlow = orderVO.bottomSheet.type == OrderVO.BottomSheetType.Positions
        val shouldReconnectFeedFlow = orderVO.bottomSheet.type == OrderVO.BottomSheetType.Holdings

        dispatch(
            RequestDataFlowForOrderAction(
                user = user,
                requester = this,
                instance = viewModelHashCode,
                symbol = symbol,
                isChangeProductType = true,
                orderAttributionType = orderVO.orderAttributionType,
                isGoToPositionTab = shouldReconnectPositionFlow,
                isGoToHoldingsTab = shouldReconnectFeedFlow,
                socialFeedType = orderVO.socialFeedVO.feedType,
                contentsTab = orderVO.contentsTab
            )
        )
    }

    override fun onExpandChartClicked(expandIntervalTabId: String) {
        // Sends the current order store state along with the chart expand request.
        dispatch(
            OrderExpandChartClickAction(
                symbol = orderVO.symbol,
                selectedPriceType = expandIntervalTabId,
                user = appStore.state.user,
                productType = orderVO.productType,
                orderState = orderStore.currentState
            )
        )
    }

    override fun checkRecurringBuyNudgeAction(category: RecurringBuyNudgeCategory) {
    }

    override fun clickCloseAverageCostBottomSheet() {
    }

    override fun clickOpenAverageCostBottomSheet(
        symbol: String,
        type: String,
    ) {
    }

    override fun clickAverageCostUpdate(
        symbol: String,
        type: String,
        averageCost: PrexNumber
    ) {
    }

    override fun onPositionsViewAllClicked(positionsTab: PositionsTab) {
        // Open and pending tabs map to the Positions section, purchased and spot-pending tabs to
        // Assets, and any other tab to Balance.
        val assetTab = when (positionsTab) {
            PositionsTab.OPEN,
            PositionsTab.PENDING,
            -> {
                AssetSectionVO.Positions
            }

            PositionsTab.PURCHASED,
            PositionsTab.SPOT_PENDING,
            -> {
                AssetSectionVO.Assets
            }

            else -> {
                AssetSectionVO.Balance
            }
        }
        // At most one of the two tab names is filled. Example: PURCHASED gives
        // yourSpotPositionsTabName "PURCHASED" and an empty yourPositionsTabName; a Balance tab
        // leaves both empty.
        dispatch(
            ClickViewAllPositionsAction(
                user = appStore.state.user,
                yourPositionsTabName = if (positionsTab == PositionsTab.OPEN || positionsTab == PositionsTab.PENDING) positionsTab?.name ?: "" else "",
                yourSpotPositionsTabName = if (positionsTab == PositionsTab.PURCHASED || positionsTab == PositionsTab.SPOT_PENDING) positionsTab?.name ?: "" else "",
                tabTrackingName = positionsTab.trackingName,
                numOfOpenPositions = positionCardCollectionModel.vo.openPositionCount(),
                numOfPendingPositions = positionCardCollectionModel.vo.openOrderCount(),
                navigateSectionOnAsset = assetTab,
                productType = orderVO.productType,
                orderState = orderStore.currentState,
            )
        )
    }

    override fun onClickOrderResultDoneBtn() {
        // Only a failed submission sends the error dismiss event, with the error type and message.
        when (orderResultVO.submitStatus) {
            OrderResultVO.SubmitStatus.Failed -> {
                analyticsHelper.sendEvent(
                    event = com.fenrolix.analytics.AnalyticsEvent.OrderFormErrorDismissClick,
                    params = mapOf(
                        AnalyticsEventParam.ErrorType to orderResultVO.error.type?.toString(),
                        AnalyticsEventParam.MessageText to orderResultVO.error.message
                    )
                )
            }
            else -> {}
        }

        // onMarketOrderSubmit runs for every result, with the perpetual result's position id.
        onMarketOrderSubmit(scope, orderResultVO.pSwapOrderResult.positionId)

        // A perpetual result also reports Done, with a share flag that is true only when the user
        // checked sharing and sharing is enabled, and then sends the confirmation analytics.
        if (orderResultVO.productType.isPerpetualSwap()) {
            val user = store.state.user

            dispatch(
                ClickOrderResultDoneAction(
                    userId = user.userId,
                    shareToPositionFeed = (orderResultVO.shareToPositionFeed && orderResultVO.enableShareToPositionFeed),
                    symbol = orderResultVO.symbol,
                    positionId = orderResultVO.pSwapOrderResult.positionId,
                    positionCardType = "OPEN",
                )
            )

            analyticsHelper.sendEvent(
                event = com.fenrolix.analytics.AnalyticsEvent.OrderConfirmationDoneClick,
                params = mapOf(
                    AnalyticsEventParam.ShareFeed to orderResultVO.shareToPositionFeed,
                    AnalyticsEventParam.RealizedPnL to null,
                    AnalyticsEventParam.RealizedPnLPercentage to null,
                    AnalyticsEventParam.Symbol to orderResultVO.symbol,
                    AnalyticsEventParam.TradeType to "perpetual",
                    AnalyticsEventParam.Side to orderResultVO.orderSide.analytics(),
                    AnalyticsEventParam.CloseType to null,
                    AnalyticsEventParam.PositionStatus to "open"
                )
            )
        }

        // The result overlay is closed for every product type.
        dispatch(CloseOrderResultAction)
    }

    override fun onClickConfirmShareToFeedNudge() {
        val user = store.state.user

        // Confirming the nudge shares whenever sharing is enabled, whatever the checkbox state,
        // and then closes the result.
        dispatch(
            ClickOrderResultDoneAction(
                userId = user.userId,
                shareToPositionFeed = orderResultVO.enableShareToPositionFeed,
                symbol = orderResultVO.symbol,
                positionId = orderResultVO.pSwapOrderResult.positionId,
                positionCardType = "OPEN",
            )
        )

        dispatch(CloseOrderResultAction)
    }

    /**
     * 이 시트는 한 번만 접근한다.
     * 얘가 이미 Show가 되었다고 했으면 같은 Sheet가 내려가면 안된다.
     */
    fun saveTradingPauseSheetState() {
        if (!_orderVO.value.isShownTradingPauseSheet) {
            _orderVO.value = _orderVO.value.copy(
                isShownTradingPauseSheet = true,
            )

            // Persists the seen flag under that preference key. The guard above sends it only once
            // each time the flag is cleared.
            dispatch(SaveTradingPauseSeenAction("PREFERENCE_KEY_TRADING_PAUSE_SHEET"))
        }
    }

    override fun onShareToPositionFeedChanged(checked: Boolean) {
        // The store receives the new choice; the result VO changes when
        // OnShareToPositionFeedChangedState is rendered in handleOrderSubmissionResult.
        dispatch(
            OnShareToPositionFeedChangedAction(
                userId = store.state.user.userId,
                shareToPositionFeed = checked,
            )
        )

        analyticsHelper.sendEvent(
            event = com.fenrolix.analytics.AnalyticsEvent.OrderConfirmPageShareToFeedBoxClick,
            params = mapOf(
                AnalyticsEventParam.IsChecked to checked,
                AnalyticsEventParam.PositionStatus to "open"
            )
        )
    }

    override fun onShareToPositionFeedNudgeShowed() {
        dispatch(
            PositionFeedNudgeViewedAction(
                userId = store.state.user.userId,
            )
        )

        analyticsHelper.sendEvent(
            event = com.fenrolix.analytics.AnalyticsEvent.ShareToFeedBottomSheetView
        )
    }

    internal fun dispatchSaveOrderCacheAction() {
        // Below Resumed, nothing is saved and an info log is written instead.
        if (lifecycle.level < Lifecycle.Resumed.level) {
            PrexLog.i("OrderForm", "Current Lifecycle level ($lifecycle) is not enough to dispatch action.", methodName = "OrderViewModel.dispatchSaveOrderCacheAction")
            return
        }
        when (orderVO.productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
                // Falls back to an initial cache when the model has none. Spot works the same way
                // with its own model, and any other product type saves nothing.
                val pswapOrderCacheVO = perpetualOrderModel.orderCacheVO() ?: PSwapOrderCacheVO.init()
                dispatch(
                    SavePSwapOrderCacheAction(
                        symbol = orderVO.symbol,
                        userId = store.state.user.userId,
                        cache = pswapOrderCacheVO,
                    )
                )
            }

            ProductType.PRODUCT_TYPE_SPOT -> {
                val spotOrderCacheVO = spotOrderModel.orderCacheVO() ?: SpotOrderCacheVO.init()
                dispatch(
                    SaveSpotOrderCacheAction(
                        symbol = orderVO.symbol,
                        userId = store.state.user.userId,
                        cache = spotOrderCacheVO,
                    )
                )
            }

            else -> {

            }
        }
    }

    fun onLoadMorePositionFeeds() {
        // Loads more only when no next page is loading and the last page reported more. Post feeds
        // pass the last item's indexedCreatedAt as the cursor and other feeds its feedId; an empty
        // list passes null, as a refresh does.
        if (!_orderVO.value.socialFeedVO.nextPageLoading && _orderVO.value.socialFeedVO.hasNext) {
            val lastFeedItem = _orderVO.value.socialFeedVO.feedItems.lastOrNull()
            val postId =
                if (_orderVO.value.socialFeedVO.feedType.isPost) {
                    lastFeedItem?.indexedCreatedAt
                } else {
                    lastFeedItem?.feedId
                }
            dispatch(
                RequestPositionFeedAction(
                    symbol = _orderVO.value.symbol,
                    feedType = orderVO.socialFeedVO.feedType,
                    after = postId,
                )
            )
        }
    }

    fun onRefreshPositionFeeds() {
        // Skips the request while a first page is loading, but the refresh analytics event is sent
        // either way.
        if (!_orderVO.value.socialFeedVO.initialPageLoading) {
            dispatch(
                RequestPositionFeedAction(
                    symbol = _orderVO.value.symbol,
                    feedType = orderVO.socialFeedVO.feedType,
                    after = null,
                )
            )
        }
        analyticsHelper.sendEvent(event = com.fenrolix.analytics.AnalyticsEvent.FeedPageRefresh)
    }
}
