/*
 * Drives a screen that sets, edits or removes a take-profit or stop-loss trigger, either on an
 * open position (when positionId is non-empty) or on a pending order. Store states of type
 * TpSlReadyState arrive through render and are merged into one of two MutableStateFlows, and
 * tpSlRO maps whichever flow matches the mode into a render object for the UI. Callbacks on
 * tpSlUserAction read the current value through the tpSl getter and respond by dispatching store
 * actions and sending analytics events. Submitting goes through requestTpSl, which picks a remove
 * request or an open/modify request, for a position or for a pending order. The init block must
 * stay below the property declarations, because initialize() writes fields that their own
 * initializers would otherwise reset.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsTpSlPageEventLocation
import com.fenrolix.analytics.analyticsType
import com.fenrolix.analytics.tpslPageEventLocation
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.tpsl.BaseTpSl
import com.fenrolix.android.entities.tpsl.PendingOrderTpSlVO
import com.fenrolix.android.entities.tpsl.PositionTpSlRequestVO
import com.fenrolix.android.entities.tpsl.PositionTpSlVO
import com.fenrolix.android.entities.tpsl.TpSl
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.order.domain.close.ChartDisplayModeInfoClickAction
import com.fenrolix.order.domain.close.CloseState
import com.fenrolix.order.domain.close.LearnMoreAboutMarkPriceClickAction
import com.fenrolix.order.domain.close.MarkPriceExplanationClickAction
import com.fenrolix.order.domain.close.RequestTpSlInfoAction
import com.fenrolix.order.domain.close.TpSlChartButtonClickAction
import com.fenrolix.order.domain.close.TpSlChartFirstOpenTimeSetAction
import com.fenrolix.order.domain.close.TpSlChartLoadingTimeSetAction
import com.fenrolix.order.domain.close.TpSlChartOpenToLoadFinishTimeAction
import com.fenrolix.order.domain.close.TpSlChartPriceTypeChangeAction
import com.fenrolix.order.domain.close.TpSlClearAction
import com.fenrolix.order.domain.close.TpSlReadyState
import com.fenrolix.order.domain.close.TpSlTooltipClickAction
import com.fenrolix.order.domain.close.TpSlTriggerInputChangedAction
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.tpsl.PendingOrderExecutedConfirmClickAction
import com.fenrolix.order.domain.tpsl.PendingOrderTpSlSettingConfirmClickAction
import com.fenrolix.order.domain.tpsl.PendingOrderTpSlWarningBottomSheetProceedClickAction
import com.fenrolix.order.domain.tpsl.PendingOrderTpSlWarningBottomSheetView
import com.fenrolix.order.domain.tpsl.RemovePendingOrderTpSlAction
import com.fenrolix.order.domain.tpsl.RemoveTpSlAction
import com.fenrolix.order.domain.tpsl.RequestPositionTpSlOpenOrderAction
import com.fenrolix.order.domain.tpsl.RequestUpdatePendingOrderTpSlSubmitAction
import com.fenrolix.order.domain.tpsl.TpSlSettingConfirmClickAction
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.math.RoundingMode
import kotlin.math.abs

/**
 * View model for one take-profit/stop-loss page. Store, analytics and experiment helpers are
 * injected, and the page identity is passed in at creation through the assisted factory.
 * positionId decides the mode for the whole lifetime of the instance because it is a val. orderId
 * is used for pending-order requests, and tpSlOrderId seeds BaseTpSl. closingPrice only decides
 * isTpslSettingPage and is forwarded in the initial info request.
 */
class TpSlViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
    private val experimentHelper: ExperimentHelper,
    @Assisted("positionId") override val positionId: String,
    @Assisted("symbol") private val symbol: String,
    @Assisted("orderId") private val orderId: String,
    @Assisted("tpSlOrderId") private val tpSlOrderId: String,
    @Assisted("closingPrice") private val closingPrice: String,
    @Assisted("tpSlPageCategory") private val tpSlPageCategory: TpSlPageCategory,
    @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType,
) : SubscribeViewModel(store), TpSlStateProvider {

    @AssistedFactory
    interface TpSlViewModelAssistedFactory {
        fun create(
            @Assisted("positionId") id: String,
            @Assisted("symbol") symbol: String,
            @Assisted("orderId") orderId: String,
            @Assisted("tpSlOrderId") tpSlOrderId: String,
            @Assisted("closingPrice") closingPrice: String,
            @Assisted("tpSlPageCategory") tpSlPageCategory: TpSlPageCategory,
            @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType,
        ): TpSlViewModel
    }

    /**
     * Adapts the assisted factory to the ViewModelProvider.Factory API that the lifecycle library
     * expects.
     */
    companion object {
        /**
         * Captures the page arguments in a factory object, so the ViewModelProvider can build the
         * view model lazily with those same arguments.
         */
        fun provideFactory(
            factory: TpSlViewModelAssistedFactory,
            positionId: String,
            symbol: String,
            orderId: String,
            tpSlOrderId: String,
            closingPrice: String,
            tpSlPageCategory: TpSlPageCategory,
            orderAttributionType: OrderAttributionType,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because create always returns a TpSlViewModel, whatever
            // modelClass asks for. Requesting any other ViewModel class through this factory would
            // fail with a ClassCastException at the call site.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(
                    positionId,
                    symbol,
                    orderId,
                    tpSlOrderId,
                    closingPrice,
                    tpSlPageCategory,
                    orderAttributionType,
                ) as T
        }
    }

    /**
     * A non-empty positionId selects position mode, and an empty one selects pending-order mode.
     * Almost every branch in this class keys off this result.
     */
    private fun isPositionTpSl(): Boolean {
        return positionId.isNotNullOrEmpty()
    }

    /**
     * Holds the state for position mode. It starts as PositionTpSlVO.empty, so tpSl.isEmpty() can
     * detect that the first ready state has not yet been merged. Internal visibility lets other
     * code in the module read and write it.
     */
    internal val _positionTpSlVO: MutableStateFlow<PositionTpSlVO> = MutableStateFlow(PositionTpSlVO.empty)
    /**
     * Holds the state for pending-order mode, with the same empty-start convention as the position
     * flow. Only one of the two flows is filled for a given instance.
     */
    internal val _pendingOrderTpSlVO: MutableStateFlow<PendingOrderTpSlVO> = MutableStateFlow(PendingOrderTpSlVO.empty)
    /**
     * Reads the current value of the mode's flow on every access, so two reads within one method
     * can return different snapshots if the flow is written in between.
     */
    private val tpSl: TpSl
        get() {
            if (isPositionTpSl()) {
                return _positionTpSlVO.value
            } else {
                return _pendingOrderTpSlVO.value
            }
        }

    /**
     * Runs from the init block. In order, it derives the page flag, starts collecting CloseState
     * from the store, asks the store to load the trigger info for this page, and then hands over
     * to the base class.
     */
    override fun initialize() {
        // closingPrice is parsed with PrexNumber.ZERO passed as the fallback. For example, "0"
        // gives true (setting page), and "1234.5" gives false.
        isTpslSettingPage = closingPrice.toPrexNumber(PrexNumber.ZERO).isZero()
        println("TpslViewModel - " + closingPrice + " " + isTpslSettingPage)
        collectState<CloseState>()
        dispatch(
            RequestTpSlInfoAction(
                positionId = positionId,
                symbol = symbol,
                orderId = orderId,
                closingPrice = closingPrice,
            ),
        )
        super.initialize()
    }

    /**
     * Dispatches TpSlClearAction before the base cleanup, so the store is told to drop this page's
     * close state while the view model can still dispatch.
     */
    override fun onCleared() {
        dispatch(TpSlClearAction)
        super.onCleared()
    }

    /**
     * Returning false tells the caller that the state is not a CloseState. Any CloseState returns
     * true, but only TpSlReadyState updates the local flows.
     */
    override fun render(state: State): Boolean {
        if (state !is CloseState) {
            return false
        }
        if (state is TpSlReadyState) {
            subscribeTpSlReady(state)
        }
        return true
    }

    // true when no closing price is given
    private var isTpslSettingPage: Boolean = false

    /**
     * Holds the follow-up collector started after the first ready state is merged, so it can be
     * cancelled before a replacement is launched.
     */
    private var tpSlInfoJob: Job? = null

    /**
     * Merges a ready state into the mode's flow inside a coroutine. The first ready state, seen
     * while tpSl is still empty, builds the whole VO. Later ready states copy only the chart,
     * price-type and trigger-input fields, so the instrument, slot and pSwap values taken on the
     * first pass stay fixed.
     */
    private fun subscribeTpSlReady(state: TpSlReadyState) {
        viewModelScope.launch {
            PrexLog.d("TpSl", "orderId: $orderId, tpSlOrderId: $tpSlOrderId")
            if (tpSl.isEmpty()) {
                // The slot comes from the position VO in position mode and from the pending-order
                // VO otherwise, matching the VO that create receives below.
                val slot: Int =
                    if (isPositionTpSl()) state.initialPositionVO.slot else state.initialPendingOrderVO.slot
                // tpSlPageCategory is stored as the enum name, so later TpSlPageCategory.valueOf
                // calls on baseTpSl.tpSlPageCategory get back the constructor's category.
                // priceTypes is filled from PriceType.validValues() rather than from the state.
                val baseTpSl = BaseTpSl(
                    tpSlOrderId = tpSlOrderId,
                    tpSlPageCategory = tpSlPageCategory.name,
                    instrumentVO = state.instrumentVO,
                    pSwapVO = state.initialPSwapVO,
                    slot = slot,
                    isChartOpened = state.isChartOpened,
                    chartWebUrl = state.chartWebUrl,
                    initTriggerPrice = state.initTriggerPrice,
                    triggerPriceInput = state.triggerPriceInput,
                    triggerPriceUserInput = state.triggerPriceUserInput,
                    triggerTpSlHasFocus = state.triggerTpSlHasFocus,
                    chartLoadedTimeInMillis = state.chartLoadedTimeInMillis,
                    chartFirstOpenTimeInMillis = state.chartFirstOpenTimeInMillis,
                    priceTypes = PriceType.validValues(),
                    selectedPriceType = state.priceType,
                    false,
                )
                // Cancels any collector from an earlier first-build pass, so at most one follow-up
                // job runs against the current VO.
                tpSlInfoJob?.cancel()
                if (isPositionTpSl()) {
                    _positionTpSlVO.value = PositionTpSlVO.create(
                        baseTpSl,
                        state.initialPositionVO,
                    )

                    // In position mode, collectTpSlReady runs in its own child job of
                    // viewModelScope, which is kept in tpSlInfoJob.
                    tpSlInfoJob = viewModelScope.launch {
                        collectTpSlReady(state)
                    }
                } else {
                    _pendingOrderTpSlVO.value = PendingOrderTpSlVO.create(
                        baseTpSl,
                        state.initialPendingOrderVO,
                    )

                    // In pending-order mode, subscribeTpSlReadyFlow runs instead, in a job also
                    // kept in tpSlInfoJob.
                    tpSlInfoJob = viewModelScope.launch {
                        subscribeTpSlReadyFlow(state)
                    }
                }
            } else {
                // On the update path, the existing VO is copied with a new baseTpSl that takes the
                // eight chart and trigger fields from the state. The mode-specific data created on
                // the first pass is left untouched.
                if (isPositionTpSl()) {
                    val baseTpSl = _positionTpSlVO.value.baseTpSl
                    _positionTpSlVO.value = _positionTpSlVO.value.copy(
                        baseTpSl = baseTpSl.copy(
                            isChartOpened = state.isChartOpened,
                            chartLoadedTimeInMillis = state.chartLoadedTimeInMillis,
                            chartFirstOpenTimeInMillis = state.chartFirstOpenTimeInMillis,
                            chartWebUrl = state.chartWebUrl,
                            selectedPriceType = state.priceType,
                            triggerPriceInput = state.triggerPriceInput,
                            triggerPriceUserInput = state.triggerPriceUserInput,
                            triggerTpSlHasFocus = state.triggerTpSlHasFocus,
                        ),
                    )
                } else {
                    val baseTpSl = _pendingOrderTpSlVO.value.baseTpSl
                    _pendingOrderTpSlVO.value = _pendingOrderTpSlVO.value.copy(
                        baseTpSl = baseTpSl.copy(
                            isChartOpened = state.isChartOpened,
                            chartLoadedTimeInMillis = state.chartLoadedTimeInMillis,
                            chartFirstOpenTimeInMillis = state.chartFirstOpenTimeInMillis,
                            chartWebUrl = state.chartWebUrl,
                            selectedPriceType = state.priceType,
                            triggerPriceInput = state.triggerPriceInput,
                            triggerPriceUserInput = state.triggerPriceUserInput,
                            triggerTpSlHasFocus = state.triggerTpSlHasFocus,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The source flow is chosen once at construction, because positionId never changes. This
     * declaration must come after the two MutableStateFlow fields, or it would read them before
     * they are set. With SharingStarted.Lazily, mapping starts at the first subscriber and then
     * keeps running for the life of viewModelScope, and TpSlRO.empty() is the value shown until
     * then.
     */
    val tpSlRO: StateFlow<TpSlRO> =
        if (!isPositionTpSl()) {
            _pendingOrderTpSlVO
        } else {
            _positionTpSlVO
        }
            .mapTpSlRO()
            .stateIn(viewModelScope, SharingStarted.Lazily, TpSlRO.empty())

    /**
     * Callback object handed to the UI. Each handler reads the current tpSl snapshot, then
     * dispatches a store action, sends an analytics event, or both.
     */
    val tpSlUserAction: TpSlUserAction = object : TpSlUserAction {
        // Logs a page view with the symbol, side, initial leverage, category and
        // percent-from-entry of the current snapshot, plus the OEQ251 flag and its variant
        // snapshot.
        override fun onPageView() {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TpslSettingView,
                params = mapOf(
                    AnalyticsEventParam.Symbol to symbol,
                    AnalyticsEventParam.Side to tpSl.side.orderSide().analytics(),
                    AnalyticsEventParam.Leverage to tpSl.initLeverage,
                    AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
                    AnalyticsEventParam.FromEntryPercentage to tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to experimentHelper.variantShapshot(
                        ExperimentKey.OEQ251,
                    ),
                ),
            )
        }

        // The action's isChartOpened is taken from the stored state, while the argument named
        // isChartOpened is forwarded as isKeyboardOpened. The event location depends on both the
        // category and isTpslSettingPage.
        override fun onChartButtonClicked(isChartOpened: Boolean) {
            println("TpslViewModel - " + isTpslSettingPage)
            dispatch(
                TpSlChartButtonClickAction(
                    isChartOpened = tpSl.baseTpSl.isChartOpened,
                    isKeyboardOpened = isChartOpened,
                    eventLocation = tpslPageEventLocation(
                        tpSlPageCategory = tpSlPageCategory,
                        isTPSLSettingPage = isTpslSettingPage,
                    ),
                    symbol = tpSl.baseTpSl.symbol,
                    triggerPriceInput = tpSl.baseTpSl.triggerPriceInput,
                ),
            )
        }

        // Turns a percentage chip into a new trigger price. Example: percentage 5 gives a fraction
        // of 0.05. With no user input and an entry price of 100, the trigger becomes 100 × 1.05 =
        // 105 (rounded half-up to pricePrecision), and the user input becomes 100. With a user
        // input of 200 and a current trigger of 210, the increment is 200 × 0.05 = 10, so the
        // trigger becomes 220 and the user input stays 200. Each later tap therefore adds a share
        // of the same base instead of compounding.
        override fun onTpSlTriggerPercentageClicked(percentage: Float) {
            val percentageFraction = percentage.div(100f)
            val triggerPriceUserInputNumber = tpSl.baseTpSl.triggerPriceUserInput.toPrexNumber(PrexNumber.ZERO)
            val newValue: String
            val newValuePlain: String
            // Empty or unparsable user input counts as zero here, so the entry price becomes the
            // base for the percentage.
            if (triggerPriceUserInputNumber.isZero()) {
                newValue = tpSl.entryPrice
                    .mul(1.0f + percentageFraction)
                    .toString(tpSl.baseTpSl.pricePrecision, RoundingMode.HALF_UP, true, false)

                newValuePlain = tpSl.entryPrice.toString(
                    tpSl.baseTpSl.pricePrecision,
                    RoundingMode.HALF_UP,
                    true,
                    false,
                )
                PrexLog.d("TpSl", "newValue by entryPrice: $newValue")
                dispatch(
                    TpSlTriggerInputChangedAction(
                        triggerPriceInput = newValue,
                        triggerPriceUserInput = newValuePlain,
                    ),
                )
            } else {
                // The step size comes from triggerPriceUserInput, but it is added to
                // triggerPriceInput. This keeps repeated taps moving in equal steps.
                val inc = triggerPriceUserInputNumber.mul(percentageFraction)
                newValue = tpSl.baseTpSl.triggerPriceInput
                    .toPrexNumber(PrexNumber.ZERO)
                    .add(inc)
                    .toString(tpSl.baseTpSl.pricePrecision, RoundingMode.HALF_UP, true, false)

                PrexLog.d("TpSl", "newValue by triggerPriceInput: $newValue")
                newValuePlain = tpSl.baseTpSl.triggerPriceUserInput

                dispatch(
                    TpSlTriggerInputChangedAction(
                        triggerPriceInput = newValue,
                        triggerPriceUserInput = newValuePlain,
                    ),
                )
            }

            // Analytics records the fraction (0.05 for 5), not the raw percentage. The event
            // location is rebuilt from the stored category name through valueOf.
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.SelectPercentageClick,
                params = mapOf(
                    AnalyticsEventParam.Percentage to percentageFraction,
                    AnalyticsEventParam.PercentageType to "trigger_price",
                    AnalyticsEventParam.EventLocation to TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory).analyticsTpSlPageEventLocation(),
                    AnalyticsEventParam.TradeType to tpSl.baseTpSl.instrumentVO.productType.analyticsType(),
                    AnalyticsEventParam.Symbol to tpSl.baseTpSl.symbol,
                ),
            )
        }

        override fun onTpSlTriggerInputClicked() {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TpslPriceEditClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to tpSl.baseTpSl.symbol,
                    AnalyticsEventParam.Side to tpSl.side.orderSide().analytics(),
                    AnalyticsEventParam.Leverage to tpSl.initLeverage,
                    AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
                    AnalyticsEventParam.FromEntryPercentage to tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to experimentHelper.variantShapshot(
                        ExperimentKey.OEQ251,
                    ),
                ),
            )
        }

        // Typed input is stored unchanged as both the displayed trigger and the user-input base,
        // so a later percentage tap steps from what was typed.
        override fun onTpSlTriggerInputChanged(input: String) {
            dispatch(
                TpSlTriggerInputChangedAction(
                    triggerPriceInput = input,
                    triggerPriceUserInput = input,
                ),
            )
        }

        // Resets the trigger to the entry price, rounded half-up to pricePrecision. The displayed
        // value and the user-input base get the same string.
        override fun onTpSlTriggerInputChangedToEntryPrice() {
            val newValue: String
            val newValuePlain: String

            newValue = tpSl.entryPrice.toString(tpSl.baseTpSl.pricePrecision, RoundingMode.HALF_UP, true, false)

            newValuePlain = tpSl.entryPrice.toString(
                tpSl.baseTpSl.pricePrecision,
                RoundingMode.HALF_UP,
                true,
                false,
            )
            PrexLog.d("TpSl", "newValue by entryPrice: $newValue")

            // The analytics event is sent before the dispatch, so FromEntryPercentage reports the
            // trigger as it was before the reset.
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TpslPriceResetClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to tpSl.baseTpSl.symbol,
                    AnalyticsEventParam.Side to tpSl.side.orderSide().analytics(),
                    AnalyticsEventParam.Leverage to tpSl.initLeverage,
                    AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
                    AnalyticsEventParam.FromEntryPercentage to tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to experimentHelper.variantShapshot(
                        ExperimentKey.OEQ251,
                    ),
                ),
            )

            dispatch(
                TpSlTriggerInputChangedAction(
                    triggerPriceInput = newValue,
                    triggerPriceUserInput = newValuePlain,
                ),
            )
        }

        // Sends the clear event first, so its percent-from-entry still reflects the old trigger.
        // It then blanks both inputs, which later readers parse as zero.
        override fun onTpSlTriggerInputCleared() {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TpslPriceClearClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to tpSl.baseTpSl.symbol,
                    AnalyticsEventParam.Side to tpSl.side.orderSide().analytics(),
                    AnalyticsEventParam.Leverage to tpSl.initLeverage,
                    AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
                    AnalyticsEventParam.FromEntryPercentage to tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to experimentHelper.variantShapshot(
                        ExperimentKey.OEQ251,
                    ),
                ),
            )
            dispatch(
                TpSlTriggerInputChangedAction(
                    triggerPriceInput = "",
                    triggerPriceUserInput = "",
                ),
            )
        }

        override fun clickClosePositionTooltip() {
            dispatch(TpSlTooltipClickAction)
        }

        // Reports chart timing only for the first load, using zero in chartLoadedTimeInMillis to
        // mean "not yet loaded". If the chart was opened first, the open-to-load time is sent, for
        // example opened at 1000 ms and loaded at 1750 ms gives 750. abs keeps the value
        // non-negative.
        override fun onChartDataLoaded() {
            if (tpSl.baseTpSl.chartLoadedTimeInMillis == 0L) {
                if (tpSl.baseTpSl.chartFirstOpenTimeInMillis != 0L) {
                    val firstOpenToFinishTimeMillis =
                        abs(getCurrentTimeStampInMilli() - tpSl.baseTpSl.chartFirstOpenTimeInMillis)
                    dispatch(
                        TpSlChartOpenToLoadFinishTimeAction(
                            chartOpenToLoadFinishTimeInMillis = firstOpenToFinishTimeMillis,
                            eventLocation = tpslPageEventLocation(
                                tpSlPageCategory = tpSlPageCategory,
                                isTPSLSettingPage = isTpslSettingPage,
                            ),
                        ),
                    )
                }
                // TpSlChartLoadingTimeSetAction is dispatched whether or not an open time exists.
                // Once the store holds a non-zero load time, later calls skip this whole block.
                dispatch(
                    TpSlChartLoadingTimeSetAction,
                )
            }
        }

        // Mirror of onChartDataLoaded for the first open. If the chart data finished loading
        // before the first open, the open-to-load duration is reported as 0.
        override fun onChartOpened() {
            if (tpSl.baseTpSl.chartFirstOpenTimeInMillis == 0L) {
                if (tpSl.baseTpSl.chartLoadedTimeInMillis != 0L) {
                    dispatch(
                        TpSlChartOpenToLoadFinishTimeAction(
                            chartOpenToLoadFinishTimeInMillis = 0,
                            eventLocation = tpslPageEventLocation(
                                tpSlPageCategory = tpSlPageCategory,
                                isTPSLSettingPage = isTpslSettingPage,
                            ),
                        ),
                    )
                }
                dispatch(
                    TpSlChartFirstOpenTimeSetAction,
                )
            }
        }

        // Forwards the chosen chart price type string to the store, together with the symbol and
        // the page's event location.
        override fun onChartPriceTypeSelected(priceType: String) {
            dispatch(
                TpSlChartPriceTypeChangeAction(
                    symbol = tpSl.baseTpSl.symbol,
                    priceType = priceType,
                    eventLocation = tpslPageEventLocation(
                        tpSlPageCategory = tpSlPageCategory,
                        isTPSLSettingPage = isTpslSettingPage,
                    ),
                ),
            )
        }

        override fun onMarkPriceExplanationButtonClicked() {
            dispatch(MarkPriceExplanationClickAction)
        }

        override fun onLearnMoreAboutMarkPriceButtonClicked() {
            dispatch(LearnMoreAboutMarkPriceClickAction)
        }

        // Checks run in priority order: a pending removal wins, then a trigger near the
        // liquidation price, then (pending-order mode only) a trigger near the order price. If
        // none of these match, no sheet is needed.
        override fun checkTpSLBottomSheetType(): TpSlBottomSheetType {
            if (tpSl.shouldRemoveTpSlCondition()) {
                return TpSlBottomSheetType.RemoveTpSlNotice
            }
            if (tpSl.checkTriggerPriceIsNearLiquidationPrice()) {
                return TpSlBottomSheetType.NearLiquidationNotice
            }
            if (!isPositionTpSl() && tpSl.checkTriggerPriceIsNearOrderPrice()) {
                return TpSlBottomSheetType.NearOrderPriceNotice
            }
            return TpSlBottomSheetType.None
        }

        // Only the near-order-price sheet logs a view action. Its triggerPrice field is given the
        // entry price, and its tpSlPrice field is given the trigger order price.
        override fun onBottomSheetOpened(bottomSheetType: TpSlBottomSheetType) {
            if (bottomSheetType == TpSlBottomSheetType.NearOrderPriceNotice) {
                dispatch(
                    PendingOrderTpSlWarningBottomSheetView(
                        leverage = tpSl.initLeverage,
                        side = tpSl.side.orderSide(),
                        symbol = tpSl.baseTpSl.symbol,
                        tpSlPrice = tpSl.triggerTpSlOrderPrice(),
                        triggerPrice = tpSl.entryPrice,
                        tpSlType = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory).tpSlTypeLogging,
                    ),
                )
            }
        }

        // Cancelling any sheet performs no action here.
        override fun onCancelButtonClicked(bottomSheetType: TpSlBottomSheetType) {
        }

        // Proceeding always submits through requestTpSl, whatever the sheet type. Only the
        // near-order-price sheet also dispatches its proceed action first.
        override fun onProceedButtonClicked(bottomSheetType: TpSlBottomSheetType) {
            if (bottomSheetType == TpSlBottomSheetType.NearOrderPriceNotice) {
                dispatch(
                    PendingOrderTpSlWarningBottomSheetProceedClickAction(
                        leverage = tpSl.initLeverage,
                        side = tpSl.side.orderSide(),
                        symbol = tpSl.baseTpSl.symbol,
                        tpSlPrice = tpSl.triggerTpSlOrderPrice(),
                        triggerPrice = tpSl.entryPrice,
                        tpSlType = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory).tpSlTypeLogging,
                    ),
                )
            }
            requestTpSl()
        }

        // Dispatches a confirm-click action with the details of the current snapshot. It does not
        // submit a request itself. In position mode, positionId comes from the VO's positionVO,
        // falling back to "" if the snapshot is not a PositionTpSlVO. The pending-order action
        // also records the selected price type title in lower case.
        override fun onConfirmButtonClicked() {
            if (isPositionTpSl()) {
                dispatch(
                    TpSlSettingConfirmClickAction(
                        triggerPrice = tpSl.triggerTpSlOrderPrice(),
                        estimatedPnl = tpSl.pnlHardNumber,
                        percentageDiffFromEntryPrice = tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                        entryPrice = tpSl.entryPrice,
                        symbol = tpSl.baseTpSl.symbol,
                        side = tpSl.side.orderSide(),
                        leverage = tpSl.initLeverage,
                        quantity = tpSl.amount.abs(),
                        currentPrice = tpSl.baseTpSl.midPrice,
                        tpSlType = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory).tpSlTypeLogging,
                        isChartOpened = tpSl.baseTpSl.isChartOpened,
                        positionId = (tpSl as? PositionTpSlVO)?.positionVO?.positionId ?: "",
                    ),
                )
            } else {
                dispatch(
                    PendingOrderTpSlSettingConfirmClickAction(
                        chartDisplayMode = tpSl.baseTpSl.selectedPriceType.title.lowercase(),
                        currentPrice = tpSl.baseTpSl.midPrice,
                        estimatedPnl = tpSl.pnlHardNumber,
                        leverage = tpSl.initLeverage,
                        percentageDiffFromMarketPrice = tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                        side = tpSl.side.orderSide(),
                        quantity = tpSl.amount.abs(),
                        symbol = tpSl.baseTpSl.symbol,
                        tpSlPrice = tpSl.triggerTpSlOrderPrice(),
                    ),
                )
            }
        }

        // Shows a one-button dialog. When its button is pressed, the view model dispatches the
        // confirm action and then launches its own onTargetPendingOrderAlreadyExecuted in
        // viewModelScope.
        override fun onTargetPendingOrderAlreadyExecuted() {
            val onConfirmAction: () -> Unit = {
                dispatch(
                    PendingOrderExecutedConfirmClickAction(
                        symbol = tpSl.baseTpSl.symbol,
                        tpSlType = tpSl.baseTpSl.tpSlPageCategory,
                    ),
                )
                viewModelScope.launch {
                    this@TpSlViewModel.onTargetPendingOrderAlreadyExecuted()
                }
            }
            dispatch(
                ShowOneBtnSimpleDialogAction(
                    title = "Order completed",
                    content = "Trigger order has been executed.",
                    okBtnText = "Close",
                    onClickOkBtn = onConfirmAction,
                ),
            )
        }

        // Logs the exit event from the current snapshot before navigating up, so the values logged
        // are those seen on leaving.
        override fun onClickBackIcon() {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TpslSettingExitClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to tpSl.baseTpSl.symbol,
                    AnalyticsEventParam.Side to tpSl.side.orderSide().analytics(),
                    AnalyticsEventParam.Leverage to tpSl.initLeverage,
                    AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
                    AnalyticsEventParam.FromEntryPercentage to tpSl.triggerTpSlPercentFromEntryPriceNumber(),
                    AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
                    AnalyticsEventParam.Variant to experimentHelper.variantShapshot(
                        ExperimentKey.OEQ251,
                    ),
                ),
            )
            navigateUp()
        }

        // The tooltip key is forwarded as the priceType of the chart display mode info action.
        override fun onClickMoreInfoIcon(toolTipKey: String) {
            dispatch(
                ChartDisplayModeInfoClickAction(
                    symbol = tpSl.baseTpSl.symbol,
                    priceType = toolTipKey,
                    eventLocation = tpslPageEventLocation(
                        tpSlPageCategory = tpSlPageCategory,
                        isTPSLSettingPage = isTpslSettingPage,
                    ),
                ),
            )
        }
    }

    internal val mutex = Mutex()

    /**
     * Placed after all property initializers. Kotlin runs initializers and init blocks top to
     * bottom, so if this block came earlier, the later `isTpslSettingPage = false` initializer
     * would overwrite the value initialize() sets.
     */
    init {
        initialize()
    }

    /**
     * Sends a cancel for the position's existing trigger order. It returns early if the snapshot
     * no longer meets the remove condition, or if tpSlOrderId is null.
     */
    private fun requestRemovePositionTpSl() {
        if (!tpSl.shouldRemoveTpSlCondition()) {
            return
        }
        val txId = getUUIDString()
        val clientTimestamp = getCurrentTimeStampInNano()
        // This local category, taken from the stored name, shadows the constructor parameter for
        // the rest of the method. The local positionId below does the same.
        val tpSlPageCategory = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory)
        val baseVersion = tpSl.baseTpSl.tpSlOrderId ?: return
        val positionId = if (tpSl is PositionTpSlVO) {
            (tpSl as PositionTpSlVO).positionVO.positionId
        } else {
            ""
        }
        // An empty or unparsable trigger input parses as ZERO and is sent as closingPrice.
        val triggerPrice = tpSl.baseTpSl.triggerPriceInput.toPrexNumber(PrexNumber.ZERO)
        PrexLog.d(
            "TpSl",
            "Data: $triggerPrice ${tpSl.baseTpSl.midPrice} $tpSlPageCategory",
        )

        // Every request carries a new UUID as its request id and a nanosecond client timestamp in
        // string form.
        val requestData = OrderCancelRequestDto(
            requestId = txId,
            timestamp = clientTimestamp.toString(),
            attribution = orderAttributionType.toAttributionString(),
        )
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TpSlSettingRemoveConfirmClick,
            params = mapOf(
                AnalyticsEventParam.PositionId to positionId,
                AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.FromRoute to "modifiy_tpsl",
            ),
        )
        // The order to cancel is identified by baseVersion, which is the stored tpSlOrderId. Both
        // the analytics event and the action use the constructor symbol.
        dispatch(
            RemoveTpSlAction(
                symbol = symbol,
                req = requestData,
                orderId = baseVersion,
                closingPrice = triggerPrice,
            ),
        )
    }

    /**
     * Sends a removal for the pending order's TP or SL. Unlike the position path, it has no
     * remove-condition check of its own, so it relies on requestTpSl having checked
     * shouldRemoveTpSlCondition.
     */
    private fun requesRemovePendingOrder() {
        val txId = getUUIDString()
        val clientTimestamp = getCurrentTimeStampInNano()
        val tpSlPageCategory = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory)

        // The category maps to a request type: TAKE_PROFIT gives "OrderTp", STOP_LOSS gives
        // "OrderSl", and any other value gives "".
        val action: String = when (tpSlPageCategory) {
            TpSlPageCategory.TAKE_PROFIT -> "OrderTp"
            TpSlPageCategory.STOP_LOSS -> "OrderSl"
            else -> ""
        }

        val requestData = ConditionalOrderTpSlOrderRequestDto.remove(
            requestId = txId,
            timestamp = clientTimestamp.toString(),
            type = action,
            attribution = orderAttributionType.toAttributionString(),
        )

        // The event location uses the constructor's category through this.tpSlPageCategory, while
        // TpSlType uses the local category read from state.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PendingTpSlDeleteConfirmClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.EventLocation to tpslPageEventLocation(
                    tpSlPageCategory = this.tpSlPageCategory,
                    isTPSLSettingPage = isTpslSettingPage,
                ),
                AnalyticsEventParam.FromRoute to "modifiy_tpsl",
                AnalyticsEventParam.Leverage to tpSl.initLeverage,
                AnalyticsEventParam.Side to tpSl.side.orderSide().analytics(),
                AnalyticsEventParam.TpSlPrice to tpSl.triggerTpSlOrderPrice().analyticsDoubleNumber(),
                AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
            ),
        )

        dispatch(
            RemovePendingOrderTpSlAction(
                symbol = symbol,
                orderId = orderId,
                req = requestData,
            ),
        )
    }

    /**
     * Validates the trigger against the mid price, then submits a closing trigger order for the
     * position. The trigger must lie on the profit side for TP and on the loss side for SL.
     * Example with a mid price of 100: LONG SL at 101 is rejected with the "below" message, LONG
     * SL at 99 passes, and SHORT TP at 99 passes. A trigger equal to 100 meets both checks, so it
     * is rejected for any LONG or SHORT category pair.
     */
    private fun requestOpenPositionTpSl() {
        val txId = getUUIDString()
        val clientTimestamp = getCurrentTimeStampInNano()
        val triggerPrice = tpSl.triggerTpSlOrderPrice()
        val tpSlPageCategory = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory)
        val side = tpSl.side
        PrexLog.d("TpSl", "Data: $triggerPrice ${tpSl.baseTpSl.midPrice} $tpSlPageCategory $side")
        if (triggerPrice >= tpSl.baseTpSl.midPrice) {
            // LONG stop-loss and SHORT take-profit triggers at or above the mid price fall on the
            // wrong side.
            if (side == PositionSide.LONG && tpSlPageCategory == TpSlPageCategory.STOP_LOSS ||
                side == PositionSide.SHORT && tpSlPageCategory == TpSlPageCategory.TAKE_PROFIT
            ) {
                dispatch(
                    ShowBasicSnackBarAction(
                        message = "Please enter a price below the market price.",
                        localStartIconType = LocalStartIconType.FAILURE,
                    ),
                )
                return
            }
        }
        if (triggerPrice <= tpSl.baseTpSl.midPrice) {
            // LONG take-profit and SHORT stop-loss triggers at or below the mid price fall on the
            // wrong side.
            if (side == PositionSide.LONG && tpSlPageCategory == TpSlPageCategory.TAKE_PROFIT ||
                side == PositionSide.SHORT && tpSlPageCategory == TpSlPageCategory.STOP_LOSS
            ) {
                dispatch(
                    ShowBasicSnackBarAction(
                        message = "Please enter a price above the market price.",
                        localStartIconType = LocalStartIconType.FAILURE,
                    ),
                )
                return
            }
        }
        // The closing order takes the opposite side of the position. NONE passes both checks above
        // and is mapped to ORDER_SIDE_INVALID.
        val orderSide = when (side) {
            PositionSide.LONG -> OrderSide.ORDER_SIDE_SELL
            PositionSide.SHORT -> OrderSide.ORDER_SIDE_BUY
            PositionSide.NONE -> OrderSide.ORDER_SIDE_INVALID
        }
        val tpSlOrderRequestVO = PositionTpSlRequestVO(
            requestId = txId,
            timestamp = clientTimestamp.toString(),
            slot = tpSl.baseTpSl.slot,
            side = orderSide,
            triggerPrice = triggerPrice,
            triggerDirection = tpSl.triggerOrderDirection(),
            orderAttributionType = orderAttributionType,
        )
        // The account id is read from the store's current user state at the time of submission.
        dispatch(
            RequestPositionTpSlOpenOrderAction(
                symbol = tpSl.baseTpSl.symbol,
                reqVO = tpSlOrderRequestVO,
                accountId = store.state.user.accountId,
            ),
        )
    }

    /**
     * Submits a new or changed TP/SL on the pending order identified by orderId. Unlike the
     * position path, it does not check the trigger against the mid price before sending.
     */
    private fun requestOpenPendingOrderTpSl() {
        val txId = getUUIDString()
        val clientTimestamp = getCurrentTimeStampInNano()
        val tpSlPageCategory = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory)

        val action: String = when (tpSlPageCategory) {
            TpSlPageCategory.TAKE_PROFIT -> "OrderTp"
            TpSlPageCategory.STOP_LOSS -> "OrderSl"
            TpSlPageCategory.NONE -> ""
        }

        // The trigger price is sent as the string form of the PrexNumber. The direction enum is
        // mapped to "Up", "Down" or "NO_DIRECTION".
        val trigger = ConditionalOrderTpSlOrderRequestDto.Trigger.price(
            triggerPrice = tpSl.triggerTpSlOrderPrice().toString(),
            triggerDirection = when (tpSl.triggerOrderDirection()) {
                ConditionalOrderTriggerDirection.UP -> "Up"
                ConditionalOrderTriggerDirection.DOWN -> "Down"
                ConditionalOrderTriggerDirection.NO_DIRECTION -> "NO_DIRECTION"
            },
        )

        val requestData = ConditionalOrderTpSlOrderRequestDto.update(
            requestId = txId,
            timestamp = clientTimestamp.toString(),
            type = action,
            trigger = trigger,
            attribution = orderAttributionType.toAttributionString(),
        )

        dispatch(
            RequestUpdatePendingOrderTpSlSubmitAction(
                orderId = orderId,
                symbol = tpSl.baseTpSl.symbol,
                req = requestData,
            ),
        )
    }

    /**
     * Single submission entry point, called from onProceedButtonClicked. It chooses removal or
     * open/modify from shouldRemoveTpSlCondition, and then position or pending-order from
     * isPositionTpSl.
     */
    private fun requestTpSl() {
        if (tpSl.shouldRemoveTpSlCondition()) { // remove tp sl
            if (isPositionTpSl()) {
                requestRemovePositionTpSl()
            } else {
                requesRemovePendingOrder()
            }
        } else { // open or modify tp sl
            if (isPositionTpSl()) {
                requestOpenPositionTpSl()
            } else {
                requestOpenPendingOrderTpSl()
            }
        }
    }
}
