/*
 * Runs the close-position flow for one position: a preview screen, order submission and a result
 * screen. When a close-ready state arrives, the pSwap, position and account flows are combined and
 * written into closeVO, which feeds a sampled preview model. Submit, done and share clicks
 * dispatch store actions and send analytics events. CloseState and InstantFlipState updates from
 * the store are rendered into closeVO and the result model. initialize() must start the state
 * collectors before it dispatches the position request, so that the states sent in reply are
 * rendered.
 */
package com.fenrolix.android.prex.presentations.ui.close

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.adjustasset.FlipErrorState
import com.fenrolix.android.domain.domain.adjustasset.InstantFlipState
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.close.CloseType
import com.fenrolix.android.entities.close.CloseVO
import com.fenrolix.android.entities.close.PositionCloseRequestVO
import com.fenrolix.android.entities.close.ready
import com.fenrolix.android.entities.close.updateSocketData
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.error.buildV2ErrorDebugMessage
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.ui.close.preview.ClosePreviewRO
import com.fenrolix.android.prex.presentations.ui.close.preview.ClosePreviewUserAction
import com.fenrolix.android.prex.presentations.ui.close.result.CloseResultRO
import com.fenrolix.android.prex.presentations.ui.close.result.CloseResultUserAction
import com.fenrolix.android.prex.presentations.ui.common.ResultErrorData
import com.fenrolix.android.prex.presentations.ui.trade.common.SubmitStatus
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.close.ClickCloseResultShareOrDoneAction
import com.fenrolix.order.domain.close.ClickShareTradePerformanceAction
import com.fenrolix.order.domain.close.CloseState
import com.fenrolix.order.domain.close.FeedActionFailureState
import com.fenrolix.order.domain.close.OnShareToPositionFeedChangedAction
import com.fenrolix.order.domain.close.OnShareToPositionFeedChangedState
import com.fenrolix.order.domain.close.PositionCloseFailedState
import com.fenrolix.order.domain.close.PositionCloseReadyState
import com.fenrolix.order.domain.close.PositionCloseSubmittedState
import com.fenrolix.order.domain.close.PositionCloseV2Action
import com.fenrolix.order.domain.close.PositionClosedAction
import com.fenrolix.order.domain.close.PositionClosedState
import com.fenrolix.order.domain.close.PositionFeedNudgeInfoUpdatedState
import com.fenrolix.order.domain.close.PositionFeedNudgeViewedAction
import com.fenrolix.order.domain.close.PositionPartialCloseFailedState
import com.fenrolix.order.domain.close.PositionPartialCloseSubmittedState
import com.fenrolix.order.domain.close.PositionPartialClosedState
import com.fenrolix.order.domain.close.RequestPositionInfoAction
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * positionId, symbol and orderAttributionType come from the assisted factory for each screen
 * instance; the other dependencies are injected. orderAttributionType is passed on to navigation
 * params, the close request and the close action.
 */
class CloseViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    override val analyticsHelper: AnalyticsHelper,
    override val timeHelper: TimeHelper,
    val deviceHelper: DeviceHelper,
    @Assisted("positionId") val positionId: String,
    @Assisted("symbol") val symbol: String,
    @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType
) : SubscribeViewModel(store), WebSocketTopicRequester, CloseStateProvider,
    CloseAnalyticsDelegator {

    /**
     * Holds the socket-collection job so a repeated ready state cancels the previous collection
     * instead of stacking a second one.
     */
    private var socketJob: Job? = null

    /**
     * Single mutable source for the preview. Socket updates, a partial-close submission and the
     * closed state all overwrite it, so readers must take .value at the moment they need it.
     */
    override val closeVO: MutableStateFlow<CloseVO> = MutableStateFlow(value = CloseVO.empty())

    /**
     * sample(200) passes on at most the latest closeVO every 200 ms, which throttles rapid socket
     * ticks. Lazily starts on the first collector and keeps running for the life of
     * viewModelScope. ClosePreviewRO.empty() is shown until a value arrives.
     */
    val closePreviewRO: StateFlow<ClosePreviewRO> = closeVO
        .sample(200)
        .map {
            PrexLog.d(
                tag = TAG,
                message = "${it.positionId}/${it.symbol}/${it.positionValue.abs()}",
                logId = "QA-1291",
                methodName = "closePreviewRO id/symbol/positionValue"
            )

            // The preview is derived from the sampled snapshot, not from closeVO.value, so each
            // emitted preview matches one consistent close state.
            ClosePreviewRO.from(closeVO = it)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ClosePreviewRO.empty()
        )

    /**
     * Written only inside this class; the screen reads it through the read-only closeResultRO.
     */
    private val _closeResultRO: MutableStateFlow<CloseResultRO> = MutableStateFlow(value = CloseResultRO.empty())
    val closeResultRO: StateFlow<CloseResultRO> = _closeResultRO

    /**
     * Stays true until a PositionCloseReadyState supplies the real value. The first position
     * request in initialize() is therefore always sent with true.
     */
    private var isFromOrder: Boolean = true

    /**
     * Handles preview-screen clicks: submit, the page-view event and navigation to the
     * partial-close page.
     */
    val closePreviewUserAction: ClosePreviewUserAction = object : ClosePreviewUserAction {
        override fun clickPositionClosePosition() {
            // A zero closing price means there is no usable quote. The user gets a generic error
            // dialog, and the early return skips both the close request and the click analytics.
            if (closeVO.value.closingPrice.isZero()) {
                PrexLog.w(TAG, "Close is blocked because price is 0. Ask = ${closeVO.value.askPrice} Bid = ${closeVO.value.bidPrice}")
                dispatch(
                    ShowOneBtnSimpleDialogAction(
                        title = "Error",
                        content = "An unexpected error has occurred.\nPlease try again.",
                        okBtnText = "Dismiss"
                    )
                )
                return
            }

            // Uses the positionId and symbol given to the constructor and the slot from the
            // current closeVO.
            close(
                positionId = positionId,
                symbol = symbol,
                slot = closeVO.value.slot
            )
            onClosePositionClick()
        }

        // Maps the entry flag to an analytics category: true gives "order_form" and false gives
        // "asset_tab".
        override fun showClosePositionPageView(vo: CloseVO) {
            val entryPoint = when (isFromOrder) {
                true -> "order_form"
                false -> "asset_tab"
            }
            onClosePositionPageView(closeVO = vo, closeCategory = entryPoint)
        }

        // Passes the attribution type along with the id and symbol, so the partial-close page can
        // attribute its order the same way.
        override fun navigatePositionPartialClose(positionId: String, symbol: String) {
            dispatch(
                PageNavigateAction(
                    page = Page.PositionPartialClosePage,
                    param = mapOf("positionId" to positionId, "symbol" to symbol, "order_attribution_type" to orderAttributionType)
                )
            )
        }
    }

    /**
     * Handles result-screen actions: the share-to-feed toggle, the nudge, done and share.
     */
    val closeResultUserAction: CloseResultUserAction = object : CloseResultUserAction {
        override fun showPositionClosedConfirmationPage(remainingQtyText: String) {
            // Sends the caller's label (such as "full_close" or "partial_close") together with the
            // remaining-quantity text from the current result.
            onPositionClosedConfirmPageView(remainingQtyText, closeResultRO.value.remainingQtyText)
        }

        override fun onShareToPositionFeedChanged(isChecked: Boolean) {
            // The new checkbox value goes to the store. The result model is updated only when an
            // OnShareToPositionFeedChangedState comes back.
            dispatch(OnShareToPositionFeedChangedAction(userId = store.state.user.userId, shareToPositionFeed = isChecked))
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.OrderConfirmPageShareToFeedBoxClick,
                params = mapOf(
                    AnalyticsEventParam.IsChecked to isChecked,
                    AnalyticsEventParam.PositionStatus to "close"
                )
            )
        }

        override fun onShareToPositionFeedNudgeShowed() {
            dispatch(
                PositionFeedNudgeViewedAction(
                    userId = store.state.user.userId
                )
            )

            analyticsHelper.sendEvent(event = AnalyticsEvent.ShareToFeedBottomSheetView)
        }

        // What happens depends on the submit outcome. Only an executed close records the feed
        // choice and may open the NPS page. A failure sends error analytics, and every other
        // status just goes back.
        override fun done(shareToFeed: Boolean) {
            when (closeResultRO.value.submitStatus) {
                SubmitStatus.Executed -> {
                    // An explicit true wins. Otherwise the stored toggle counts only while the
                    // toggle is shown. Example: shareToFeed=false, showShareToPositionFeed=true,
                    // shareToPositionFeed=true gives true; if the toggle is hidden the result is
                    // false whatever was stored.
                    val shareToUserFeed = if (shareToFeed) { true } else {
                        when (closeResultRO.value.showShareToPositionFeed) {
                            true -> closeResultRO.value.shareToPositionFeed
                            false -> false
                        }
                    }

                    dispatch(
                        ClickCloseResultShareOrDoneAction(
                            userId = store.state.user.userId,
                            shareToPositionFeed = shareToUserFeed && closeVO.value.enableShareToPositionFeed,
                            symbol = closeVO.value.symbol,
                            positionId = closeVO.value.positionId,
                            positionCardType = "CLOSED"
                        )
                    )

                    // The PnL percentage is computed by TradeFormula from the result's realized
                    // PnL, initMargin and addedMargin.
                    val realizedPnlPercent = TradeFormula.realizedPnlPercent(
                        realizedPnl = closeResultRO.value.realizedPnl,
                        closedPrincipal = closeResultRO.value.initMargin,
                        totalFundingFee = closeResultRO.value.addedMargin
                    )
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.OrderConfirmationDoneClick,
                        params = mapOf(
                            AnalyticsEventParam.ShareFeed to closeResultRO.value.shareToPositionFeed,
                            AnalyticsEventParam.RealizedPnL to closeResultRO.value.realizedPnl,
                            AnalyticsEventParam.RealizedPnLPercentage to realizedPnlPercent,
                            AnalyticsEventParam.Symbol to closeVO.value.symbol,
                            AnalyticsEventParam.TradeType to "perpetual",
                            AnalyticsEventParam.Side to closeVO.value.closeSide.analytics(),
                            AnalyticsEventParam.CloseType to "full_close",
                            AnalyticsEventParam.PositionStatus to "close"
                        )
                    )

                    // Both values are epoch nanoseconds. Once the current time passes the user's
                    // next NPS time, the NPS page opens without a back-stack entry; otherwise the
                    // screen simply goes back.
                    val currentTime = Clock.System.now().epochTimeInNano()
                    if (currentTime > store.state.user.nextNpsEnterTime) {
                        dispatch(
                            PageNavigateAction(
                                page = Page.UserNpsPage,
                                saveToBackStack = false
                            )
                        )
                    } else {
                        dispatch(BackNavigateAction)
                    }
                }

                SubmitStatus.Failed -> {
                    // The error may be null, so its type and message are sent as nullable values.
                    val error = closeResultRO.value.error
                    analyticsHelper.sendEvent(
                        event = AnalyticsEvent.PositionCloseErrorDismissClick,
                        params = mapOf(
                            AnalyticsEventParam.ErrorType to error?.type,
                            AnalyticsEventParam.ErrorMessage to error?.msg
                        )
                    )
                    dispatch(BackNavigateAction)
                }

                else -> {
                    dispatch(BackNavigateAction)
                }
            }
        }

        // Records the performance share. It sends two analytics events, records the feed choice
        // the same way as done, and dispatches the share action built from the close and result
        // data.
        override fun share(shareToFeed: Boolean) {
            // Takes local snapshots of both models, so every event and action below uses the same
            // values even if the flows change meanwhile.
            val closeVO = closeVO.value
            val closeResultRO = _closeResultRO.value
            val realizedPnlPercent =
                TradeFormula.realizedPnlPercent(
                    realizedPnl = closeResultRO.realizedPnl,
                    closedPrincipal = closeResultRO.initMargin,
                    totalFundingFee = closeResultRO.addedMargin
                )
            // The close type gives the status label. A full close that left quantity behind is
            // switched to PartialClose when rendered, so it reports "partially_closed".
            val positionStatus = when (closeVO.closeType) {
                CloseType.Close -> "closed"
                CloseType.PartialClose -> "partially_closed"
            }
            // The side reported here is the position's own direction (long gives BUY), unlike
            // done(), which reports closeSide.
            val side = if (closeVO.isLongPosition) OrderSide.ORDER_SIDE_BUY else OrderSide.ORDER_SIDE_SELL
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TradePerformanceShareClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to closeVO.symbol,
                    AnalyticsEventParam.RealizedPnL to closeResultRO.realizedPnl,
                    AnalyticsEventParam.RealizedPnLPercentage to realizedPnlPercent.analyticsDoubleNumber(),
                    AnalyticsEventParam.FundsInvested to closeVO.investedFunds.analyticsDoubleNumber(),
                    AnalyticsEventParam.PositionStatus to positionStatus,
                    AnalyticsEventParam.EventLocation to "position_closed_confirmation_page",
                    AnalyticsEventParam.Side to side.analytics(),
                    AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
                    AnalyticsEventParam.ProfitBoostMode to closeVO.isProfitBoostActivated
                )
            )

            val shareToUserFeed = if (shareToFeed) { true } else {
                // The local closeResultRO snapshot hides the property of the same name, so the
                // qualified reference reads the flow's current value directly.
                when (this@CloseViewModel.closeResultRO.value.showShareToPositionFeed) {
                    true -> this@CloseViewModel.closeResultRO.value.shareToPositionFeed
                    false -> false
                }
            }

            dispatch(
                ClickCloseResultShareOrDoneAction(
                    userId = store.state.user.userId,
                    shareToPositionFeed = shareToUserFeed && closeVO.enableShareToPositionFeed,
                    symbol = closeVO.symbol,
                    positionId = closeVO.positionId,
                    positionCardType = "CLOSED"
                )
            )

            // Carries the full trade summary. pnlRankVisible from the result decides whether the
            // percentile is treated as valid.
            dispatch(
                ClickShareTradePerformanceAction(
                    closeType = closeVO.closeType,
                    symbol = closeVO.symbol,
                    slot = closeVO.slot,
                    position = closeResultRO.position,
                    leverage = closeResultRO.leverage,
                    entryPrice = closeVO.entryPrice,
                    closingPrice = closeVO.closingPrice,
                    realizedPnl = closeResultRO.realizedPnl,
                    realizedPnlPercent = realizedPnlPercent,
                    investedFunds = closeVO.investedFunds,
                    selectedPercent = closeVO.selectedPercent,
                    pnlTopPercentile = closeVO.pnlTopPercentile,
                    isPnlTopPercentileValid = closeResultRO.pnlRankVisible,
                    isolatedMarginInitial = closeVO.initMargin,
                    amount = closeVO.tradedQty
                )
            )

            analyticsHelper.sendEvent(
                event = AnalyticsEvent.OrderConfirmPagePerformanceShareClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to closeVO.symbol,
                    AnalyticsEventParam.Leverage to closeVO.initLeverage,
                    AnalyticsEventParam.Side to side.analytics(),
                    AnalyticsEventParam.PositionStatus to "close",
                    AnalyticsEventParam.RealizedPnL to closeResultRO.realizedPnl,
                    AnalyticsEventParam.RealizedPnLPercentage to realizedPnlPercent
                )
            )

        }
    }

    /**
     * Kotlin runs property initializers in declaration order. Everything declared above is ready
     * when initialize() runs; identifier, declared further down, is not yet set at this point.
     */
    init {
        initialize()
    }

    override fun onCleared() {
        // Tells the store this requester is done with the symbol before the base class tears down.
        dispatch(PositionClosedAction(requester = this, symbol = symbol))

        super.onCleared()
    }

    /**
     * Builds and dispatches the close order. A fresh UUID and a trusted nanosecond timestamp
     * identify the request, and one closeVO snapshot supplies the price, side and position fields
     * so they agree with each other.
     */
    fun close(
        positionId: String,
        symbol: String,
        slot: Int
    ) {
        val requestId = getUUIDString()
        val orderRequestTs = timeHelper.trustedTimeStampInNano.toString()
        val closeVO = closeVO.value
        // The log is written before dispatch, so the request id and the quotes are recorded even
        // if the dispatch fails.
        logSubmitCloseMetadata(
            requestId = requestId,
            orderRequestTs = orderRequestTs,
            symbolName = symbol,
            slot = slot
        )
        val payload = PositionCloseRequestVO(
            requestId = requestId,
            timestamp = orderRequestTs,
            price = closeVO.closingPrice,
            side = closeVO.closeSide,
            orderAttributionType = orderAttributionType
        )
        dispatch(
            PositionCloseV2Action(
                userId = store.state.user.userId,
                positionId = positionId,
                symbolName = symbol,
                slot = slot,
                positionType = closeVO.positionType,
                positionModeVO = closeVO.positionModeVO,
                req = payload,
                orderAttributionType = orderAttributionType
            )
        )
    }

    /**
     * Writes one info line with a brace-delimited key/value list: symbol, slot, request id,
     * timestamp and the ask, bid and mid prices current when it runs.
     */
    private fun logSubmitCloseMetadata(
        requestId: String,
        orderRequestTs: String,
        symbolName: String,
        slot: Int
    ) {
        val message = StringBuilder()
            .append(getLogTag())
            .append("-CloseOrder:{")
            .append("symbolName:\"$symbolName\",")
            .append("slot:\"$slot\",")
            .append("requestId:\"$requestId\",")
            .append("orderRequestTs:\"$orderRequestTs\",")
            .append("askPrice:\"${closeVO.value.askPrice}\",")
            .append("bidPrice:\"${closeVO.value.bidPrice}\",")
            .append("midPrice:\"${closeVO.value.midPrice}\"")
            .append("}")
            .toString()
        PrexLog.i(message)
    }

    /**
     * Class simple name, instance hash code and symbol, so two screens for the same symbol still
     * get different identifiers.
     */
    override val identifier: String = "${javaClass.simpleName}-${hashCode()}($symbol)"

    companion object {
        private const val TAG = "Close"

        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory. The unchecked cast is needed
         * because create() always returns a CloseViewModel, whatever modelClass is asked for.
         */
        fun provideFactory(
            assistedFactory: CloseViewModelAssistedFactory,
            positionId: String,
            symbol: String,
            orderAttributionType: OrderAttributionType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(positionId, symbol, orderAttributionType) as T
            }
        }
    }

    @AssistedFactory
    interface CloseViewModelAssistedFactory{
        fun create(
            @Assisted("positionId") positionId: String,
            @Assisted("symbol") symbol: String,
            @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType
        ): CloseViewModel
    }

    /**
     * Claims only close and instant-flip states and returns false for any other state.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is CloseState -> render(state)
            is InstantFlipState -> render(state)
            else -> false
        }
    }

    /**
     * Returns true for every CloseState subtype, including ones it ignores.
     */
    private fun render(state: CloseState): Boolean {
        when (state) {
            is PositionCloseReadyState -> {
                // Starts the socket collection first; the share flag is copied into the result
                // afterwards.
                subscribePositionCloseReady(
                    pSwapFlow = state.pSwapFlow,
                    positionFlow = state.positionFlow,
                    wsAccountMapFlow = state.wsAccountMapFlow,
                    instrumentVO = state.instrumentVO,
                    isFromOrder = state.isFromOrder,
                    lossProtectionVO = state.lossProtectionVO
                )

                _closeResultRO.value = _closeResultRO.value.copy(shareToPositionFeed = state.shareToPositionFeed)
            }

            is PositionCloseSubmittedState -> {
                processPositionCloseSubmitted()
            }

            is PositionPartialCloseSubmittedState -> {
                // Rebuilds closeVO from the state's snapshots as a partial close with the selected
                // percent, then derives a fresh result from it.
                closeVO.value = CloseVO.create(
                    instrument = state.instrumentVO,
                    position = state.positionVO,
                    swap = state.pSwapVO,
                    account = state.wsPrivateAccountVO,
                    closeType = CloseType.PartialClose,
                    selectedPercent = state.selectedPercent,
                    lossProtectionVO = state.lossProtectionVO
                )

                _closeResultRO.value = CloseResultRO.from(vo = closeVO.value)
            }

            is PositionClosedState -> {
                // full close 상태이지만 qty 가 남아있는 경우는 partial close 로 간주한다
                if (!state.position.remainingQty.isZero()) {
                    // closeVO and the result are both switched, so the preview side and the result
                    // screen agree on the close type.
                    closeVO.value = closeVO.value.copy(closeType = CloseType.PartialClose)
                    _closeResultRO.value = _closeResultRO.value.copy(closeType = CloseType.PartialClose)
                }

                closeVO.value = closeVO.value.copy(positionId = state.position.positionId)

                // Read before toExecuted replaces the result. While loss protection is shown, the
                // share-to-feed toggle and its nudge are both hidden.
                val isLossProtectionVisible = _closeResultRO.value.lossProtectionRO.visible
                _closeResultRO.value = _closeResultRO.value.toExecuted(
                    tradedQty = state.position.size,
                    realizedPnl = state.position.pnl,
                    closingPrice = state.position.closePrice,
                    entryPrice = state.position.entryPrice,
                    cumFundingFee = state.position.fundingFee,
                    remainingQty = state.position.remainingQty,
                    shareToPositionFeed = state.shareToPositionFeed,
                    showShareToPositionFeed = isLossProtectionVisible.not(),
                    showShareToPositionFeedNudge = isLossProtectionVisible.not() && state.showShareToPositionFeedNudge,
                    enableShareToPositionFeed = closeVO.value.enableShareToPositionFeed
                )

                // The confirmation page view is reported only when the stored share flag equals
                // the one carried by the state.
                if (_closeResultRO.value.shareToPositionFeed == state.shareToPositionFeed) {
                    closeResultUserAction.showPositionClosedConfirmationPage(remainingQtyText = "full_close")
                }
            }

            is PositionPartialClosedState -> {
                // A partial close reports zero remaining quantity here, whatever the position
                // holds.
                _closeResultRO.value = _closeResultRO.value.toExecuted(
                    tradedQty = state.position.size,
                    realizedPnl = state.position.pnl,
                    closingPrice = state.position.closePrice,
                    entryPrice = state.position.entryPrice,
                    cumFundingFee = state.position.fundingFee,
                    remainingQty = PrexNumber.ZERO
                )

                closeResultUserAction.showPositionClosedConfirmationPage(remainingQtyText = "partial_close")
            }

            is PositionCloseFailedState -> {
                // A non-null error puts the result into the failed state with that error's button
                // text. When processError returns null, the screen just navigates back.
                val error = processError(state.requestId, state.type, state.errorCodeMsg)
                if (error != null) {
                    _closeResultRO.value = _closeResultRO.value.copy(
                        submitStatus = SubmitStatus.Failed,
                        error = error,
                        buttonText = error.buttonText
                    )
                } else {
                    dispatch(BackNavigateAction)
                }
            }

            is PositionPartialCloseFailedState -> {
                val error = processError(state.requestId, state.type, state.errorCodeMsg)
                if (error != null) {
                    _closeResultRO.value = _closeResultRO.value.copy(
                        submitStatus = SubmitStatus.Failed,
                        error = error,
                        buttonText = error.buttonText
                    )
                } else {
                    dispatch(BackNavigateAction)
                }
            }

            is OnShareToPositionFeedChangedState -> {
                _closeResultRO.value = _closeResultRO.value.copy(shareToPositionFeed = state.shareToPositionFeed)
            }

            is FeedActionFailureState -> {
                dispatch(
                    ShowBasicSnackBarAction(
                        message = "There was an unexpected error. Please try again later.",
                        localStartIconType = LocalStartIconType.FAILURE
                    )
                )
            }

            is PositionFeedNudgeInfoUpdatedState -> {
                _closeResultRO.value = _closeResultRO.value.copy(
                    showShareToPositionFeedNudge = state.showShareToPositionFeedNudge,
                    enableShareToPositionFeed = closeVO.value.enableShareToPositionFeed
                )
            }
            else -> {}
        }
        return true
    }

    private fun render(state: InstantFlipState): Boolean {
        when (state) {
            is FlipErrorState -> {
                // Flip errors always use a "Dismiss" button. The debug text is built from the
                // error code message and request id.
                val error = ResultErrorData(
                    type = state.error.type,
                    msg = state.error.errorMsg,
                    buttonText = "Dismiss",
                    debugMsg = buildV2ErrorDebugMessage(state.errorCodeMsg, state.requestId)
                )

                _closeResultRO.value = _closeResultRO.value.copy(
                    submitStatus = SubmitStatus.Failed,
                    error = error,
                    buttonText = error.buttonText
                )
            }
            else -> {}
        }
        return true
    }
    /**
     * Resets closeVO to a ready full close for the instrument, then streams socket data into it.
     * Calling it again cancels the earlier collection, and its child coroutines with it, before
     * starting over.
     */
    private fun subscribePositionCloseReady(
        pSwapFlow: Flow<PSwapVO>,
        positionFlow: Flow<PositionVO>,
        wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
        instrumentVO: InstrumentVO,
        isFromOrder: Boolean,
        lossProtectionVO: LossProtectionVO
    ) {
        this.isFromOrder = isFromOrder

        closeVO.value = closeVO.value.ready(
            instrument = instrumentVO,
            closeType = CloseType.Close,
            lossProtection = lossProtectionVO
        )

        PrexLog.d(TAG, "Subscribe position close ready: ${closeVO.value}", methodName = "${getLogTag()}.subscribePositionCloseReady")

        socketJob?.cancel()

        socketJob = viewModelScope.launch {
            // combine emits nothing until each of the three flows has emitted once; after that,
            // any emission produces a new triple.
            val combinedFlow = combine(
                flow = pSwapFlow,
                flow2 = positionFlow,
                flow3 = wsAccountMapFlow,
                transform = { pSwapVO, positionVO, accountMapVO ->
                    Triple(
                        first = pSwapVO,
                        second = positionVO,
                        third = accountMapVO
                    )
                }
            )

            launch { combinedFlow.collect {
                // Picks the signed-in user's account from the map and falls back to an empty
                // account when it is missing.
                val accountVO = it.third[store.state.user.accountId] ?: WsPrivateAccountVO.empty()

                // Every tick replaces closeVO. ::logSocketBasedVOChange receives the previous and
                // next values.
                closeVO.value = closeVO.value.updateSocketData(
                    pSwap = it.first,
                    position = it.second,
                    wsAccount = accountVO,
                    onUpdated = ::logSocketBasedVOChange
                )
            } }

            // Runs alongside the collection above. It takes one fresh combined value to
            // log the page view.
            val triple = combinedFlow.first()

            // first() runs its own collection of the combined flow. Its result is used only for
            // the page-view event and is never written to closeVO.
            val accountVO = triple.third[store.state.user.accountId] ?: WsPrivateAccountVO.empty()

            val socketBasedCloseVO = closeVO.value.updateSocketData(
                pSwap = triple.first,
                position = triple.second,
                wsAccount = accountVO
            )

            // No onUpdated callback is given here, so this one-off update never logs price
            // transitions.
            closePreviewUserAction.showClosePositionPageView(closePosition = socketBasedCloseVO)
        }
    }

    /**
     * Only transitions between zero and non-zero are logged; a change from one non-zero price to
     * another writes nothing.
     */
    fun logSocketBasedVOChange(prev: CloseVO, next: CloseVO) {
        // pSwapVO, positionVO 를 업데이트하면서 askPrice, bidPrice 가 0 으로 바뀌거나 0 에서 바뀌면 로그를 남긴다
        if (prev.askPrice.isZero() && next.askPrice.isZero().not()) {
            PrexLog.i(TAG, "askPrice changed: ${prev.askPrice} -> ${next.askPrice}", methodName = "${getLogTag()}.logSocketBasedVOChange")
        }

        if (!prev.askPrice.isZero() && next.askPrice.isZero()) {
            PrexLog.i(TAG, "askPrice changed: ${prev.askPrice} -> ${next.askPrice}", methodName = "${getLogTag()}.logSocketBasedVOChange")
            PrexLog.i("${getLogTag()} askPrice changed: ${prev.askPrice} -> ${next.askPrice}")

        }

        if (prev.bidPrice.isZero() && next.bidPrice.isZero().not()) {
            PrexLog.i(TAG, "bidPrice changed: ${prev.bidPrice} -> ${next.bidPrice}", methodName = "${getLogTag()}.logSocketBasedVOChange")
        }

        if (!prev.bidPrice.isZero() && next.bidPrice.isZero()) {
            PrexLog.i(TAG, "bidPrice changed: ${prev.bidPrice} -> ${next.bidPrice}", methodName = "${getLogTag()}.logSocketBasedVOChange")
        }
    }

    /**
     * 제출 시점의 closeVO 로 CloseResultRO 를 만들어 결과 화면을 그린다
     */
    private fun processPositionCloseSubmitted() {
        PrexLog.d(TAG, "Position close submitted", methodName = "${getLogTag()}.processPositionCloseSubmitted")
        // The result is built from whatever closeVO holds when the submission is rendered.
        _closeResultRO.value = CloseResultRO.from(vo = closeVO.value)
    }

    /**
     * 소켓이 다시 연결된 경우에만 포지션 정보를 다시 요청한다
     */
    override suspend fun onConnected(state: WebSocketConnectedState) {
        // lastSocketConnectedTime is null on the first connection, so that call only records the
        // time. Every later connection re-requests position info with reconnect=true.
        if (lastSocketConnectedTime != null) {
            dispatch(RequestPositionInfoAction(requester = this, positionId = positionId, symbol = symbol, isFromOrder = isFromOrder, reconnect = true, user = store.state.user))
        }
        lastSocketConnectedTime = Clock.System.now().epochTimeInNano()
    }

    /**
     * Starts one collector per state type, keyed by name so repeated calls never add duplicates.
     * Then it requests position info; the reply states are rendered by the collectors started
     * here.
     */
    override fun initialize() {
        PrexLog.d(TAG, "Create new CloseViewModel", methodName = "${getLogTag()}.initialize")

        val closeStateKey = "${name}CloseState"
        if (!collectors.containsKey(closeStateKey)) {
            val job = scope.launch {
                // Each app state's list is filtered to CloseState and flattened.
                // distinctUntilChanged drops a state equal to the previous one, so an unchanged
                // state is not rendered twice.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<CloseState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors.put(closeStateKey, job)
        }

        val instantFlipStateKey = "${name}InstantFlipState"
        if (!collectors.containsKey(instantFlipStateKey)) {
            val job = scope.launch {
                // Same pattern as the close collector, but for flip errors raised while this
                // screen is open.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<InstantFlipState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors.put(instantFlipStateKey, job)
        }

        // Sent after both collectors are running, so the reply states are not missed.
        // super.initialize() runs last.
        dispatch(RequestPositionInfoAction(requester = this, positionId = positionId, symbol = symbol, isFromOrder = isFromOrder, user = store.state.user))
        super.initialize()
    }

}
