/*
 * Keeps the perpetual order form state in one MutableStateFlow and exposes it as a current
 * snapshot (vo) and as a flow of render objects (ro). Every change goes through updateVO, which
 * applies a transform to the flow value atomically. The render overloads fold incoming domain
 * states (user info, ready state with its order cache, trigger time, attribution) into that state.
 * update merges socket data (quote, margin, positions, pending orders, account) and logs quote
 * changes. After a ready state, a coroutine on the model's scope waits for matching socket data
 * and then restores the cached inputs.
 */
package com.fenrolix.order.presentation.open.perp

import com.fenrolix.core.base.PreviewMultiStore2ActionDispatcher
import com.fenrolix.helpers.PreviewAnalyticsHelper
import com.fenrolix.helpers.PreviewExperimentHelper
import com.fenrolix.helpers.PreviewTimeHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PSwapOrderCacheVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.toInitOrderType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.domain.open.OrderAction
import com.fenrolix.order.domain.open.OrderAttributionTypeChangedState
import com.fenrolix.order.domain.open.OrderReadyState
import com.fenrolix.order.domain.open.OrderTriggerTimeChangedState
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.common.applyDefaultTimeIfEmpty
import com.fenrolix.order.entities.open.common.applyTimestampString
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.pSwapVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.config.load
import com.fenrolix.order.entities.open.perp.config.orderCacheVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Preview instance built from preview helpers and a scope with an empty coroutine context.
 */
val PreviewPerpOrderModel = PerpOrderModel(
    scope = CoroutineScope(EmptyCoroutineContext),
    analyticsHelper = PreviewAnalyticsHelper,
    experimentHelper = PreviewExperimentHelper,
    timeHelper = PreviewTimeHelper,
    multiStore2ActionDispatcher = PreviewMultiStore2ActionDispatcher()
)

class PerpOrderModel(
    val analyticsHelper: AnalyticsHelper,
    val experimentHelper: ExperimentHelper,
    internal val scope: CoroutineScope,
    internal val timeHelper: TimeHelper,
    internal val multiStore2ActionDispatcher: MultiStore2ActionDispatcher<OrderAction>
) {
    // Starts from PerpetualOrderControllerVO.empty until the render and update calls fill it in.
    private val mutableVOFlow: MutableStateFlow<PerpetualOrderControllerVO> =
        MutableStateFlow(PerpetualOrderControllerVO.empty)

    // Reads the current value without suspending; it does not follow later changes.
    val vo: PerpetualOrderControllerVO get() = mutableVOFlow.value

    // Each state value is mapped with ro(). logPlaceholder returns the same flow, so the sampling
    // collector is a separate collector, launched once when this property is initialized.
    val ro: Flow<PerpetualOrderContentRO> = mutableVOFlow.map { it.ro() }.logPlaceholder()

    // Samples the RO once per second and logs while the placeholder is shown.
    private fun Flow<PerpetualOrderContentRO>.logPlaceholder() : Flow<PerpetualOrderContentRO> {
        // The collector lives as long as scope and collects the mapped flow independently of any
        // UI collector of ro.
        scope.launch {
            sample(1.seconds).collect {
                if(it.orderContentRO.showPlaceholder) {
                    // The message comes from the current vo, not from the sampled RO, so it
                    // reflects the state at the moment of logging.
                    PrexLog.i("OrderForm", vo.placeholderLogMsg, "QA-7773")
                }
            }
        }
        // Returns the receiver unchanged, so sampling does not change what collectors of ro
        // receive.
        return this
    }

    fun orderCacheVO(): PSwapOrderCacheVO? = vo.orderCacheVO()

    fun updateVO(transform: PerpetualOrderControllerVO.() -> PerpetualOrderControllerVO) {
        // MutableStateFlow.update re-runs the transform if another writer changed the value in the
        // meantime, so the stored result is always derived from the latest value.
        mutableVOFlow.update { transform(it) }
    }

    // Only three setting fields are replaced; the rest of the state is kept.
    fun render(userInfoState: UserInfoAccessibleState) {
        val deviceSpecificUserDataVO = userInfoState.deviceSpecificUserDataVO
        updateVO {
            copy(
                settingVO = settingVO.copy(
                    showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted = deviceSpecificUserDataVO.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted,
                    userKycStatusVO = userInfoState.userKycStatus,
                    userBlockList = userInfoState.userBlockInfo,
                )
            )
        }
    }

    fun render(readyState: OrderReadyState) {
        val pSwapOrderCache = readyState.pSwapOrderCache
        // Null when the start type maps to no order type; the order type chosen by load then
        // stays.
        val startOrderType = readyState.perpetualOrderFormStartType.toInitOrderType()
        val startTriggerTimestamp = readyState.startTriggerTimestamp
        val symbol = readyState.symbol
        PrexLog.i("OrderForm", "symbol: $symbol cache: $pSwapOrderCache startOrderType: $startOrderType", null, "PerpOrderModel.render")
        updateVO {
            // load rebuilds the state from the order cache. The ready state's settings, instrument
            // and attribution are laid over it, and a start order type, when present, replaces the
            // type that load chose.
            val newVO = load(pSwapOrderCache)
            val newVO2 = newVO.copy(
                settingVO = newVO.settingVO.copy(
                    autoStopLossConfigVO = readyState.autoStopLossConfigVO,
                    userKycStatusVO = readyState.userKycStatus,
                    userBlockList = readyState.userBlockInfos,
                ),
                instrumentVO = readyState.instrument,
                orderAttributionType = readyState.orderAttributionType,
            )
            if (startOrderType != null) newVO2.copy(orderType = startOrderType) else newVO2
        }
        // Waits up to 10 seconds for socket data of this symbol, then restores the cached inputs.
        scope.launch {
            // Suspends until a state with a valid config and a quote symbol equal to the ready
            // symbol appears; a StateFlow replays its current value, so a state that already
            // matches passes at once. With no match within 10 seconds, nothing is restored.
            val socketVO = withTimeoutOrNull(10.seconds) {
                mutableVOFlow.filter { it.value.isConfigValid && it.value.pSwapVO.symbolName == readyState.symbol }
                    .first()
            } ?: return@launch
            // Cached inputs are applied only when both amount and price are still empty, so input
            // entered before the socket data arrived is kept.
            if (vo.value.inputAmountVO.isEmpty() && vo.inputPrice.isEmpty()) {
                // The cached amount input is used as a percentage of the cap for the order mode,
                // for example cap 2000 and cached 25 give 2000 × 25 / 100 = 500. Other modes keep
                // the current amount.
                val newInputAmount = when (val newVO = socketVO.value) {
                    is MarginOrderVO -> pSwapOrderCache.orderAmountInput.number {
                        newVO.marginCapInQuoteCurrency.mul(it.toPrexNumber()).div(100.toPrexNumber())
                    }.let { vo.value.inputAmountVO.applyNumber(it) }

                    is QtyInQuoteCurrencyOrderVO -> pSwapOrderCache.orderAmountInput.number {
                        newVO.qtyCapInQuoteCurrency.mul(it.toPrexNumber()).div(100.toPrexNumber())
                    }.let { vo.value.inputAmountVO.applyNumber(it) }

                    is QtyInBaseCurrencyOrderVO -> pSwapOrderCache.orderAmountInput.number {
                        newVO.qtyCapInBaseCurrency.mul(it.toPrexNumber()).div(100.toPrexNumber())
                    }.let { vo.value.inputAmountVO.applyNumber(it) }

                    else -> vo.value.inputAmountVO
                }.takeIf {
                    // A zero result, such as a cap of 0, falls back to the current inputAmount.
                    it.number() != PrexNumber.ZERO
                } ?: vo.inputAmount
                // The start type from the ready state takes precedence; otherwise the cached order
                // type decides which fields are prefilled.
                val startOrderType = startOrderType ?: pSwapOrderCache.orderType
                val newInputPrice = when (startOrderType) {
                    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                        // A stop-market order starts with the current mid price from the socket
                        // state as its price input.
                        vo.inputPrice.applyNumber(socketVO.value.pSwapVO.midPrice)
                    }

                    else -> vo.inputPrice
                }
                val newInputDateTime = when (startOrderType) {
                    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
                        // A time-triggered order uses the requested start timestamp if there is
                        // one, or else a default time when the field is empty.
                        if (startTriggerTimestamp != null) {
                            vo.inputDateTime.applyTimestampString(startTriggerTimestamp)
                        } else {
                            vo.inputDateTime.applyDefaultTimeIfEmpty()
                        }
                    }

                    else -> vo.inputDateTime
                }
                // This is a separate update, so state changes that arrived during the wait are
                // kept and only the three input fields are replaced.
                updateVO {
                    copy(
                        inputAmount = newInputAmount,
                        inputPrice = newInputPrice,
                        inputDateTime = newInputDateTime
                    )
                }
            }
        }
    }

    fun render(triggerState: OrderTriggerTimeChangedState) {
        updateVO {
            // Any new trigger time also switches the order type to time-triggered stop market.
            copy(
                inputDateTime = vo.inputDateTime.applyTimestampString(triggerState.timestamp),
                orderType = OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME
            )
        }
    }

    internal fun render(attributionState: OrderAttributionTypeChangedState) {
        updateVO {
            copy(orderAttributionType = attributionState.orderAttributionType)
        }
    }


    fun update(
        pSwapVO: PSwapVO,
        marginMap: PrexMutableMap<String, MarginVO>,
        positionMap: PrexMutableMap<String, PositionVO>,
        pendingOrders: PrexMutableMap<String, PendingOrderVO>,
        wsPrivateAccount: PrexMutableMap<String, WsPrivateAccountVO>
    ) {
        updateVO {
            // The account id is read from the store on every update; the cast throws a
            // ClassCastException if the store state is not an AppState.
            val accountId = (multiStore2ActionDispatcher.store.state as AppState).user.accountId
            // Only the margin under the fixed key is used. A missing margin or account is replaced
            // with its empty value, so neither is stored as null.
            val newVO = copy(
                pSwapVO,
                marginMap["USDT"] ?: MarginVO.empty(),
                positionMap,
                pendingOrders,
                wsPrivateAccount[accountId]
                    ?: WsPrivateAccountVO.empty()
            )
            // The receiver is the previous state and newVO is the next one, so the logs compare
            // values before and after this socket update.
            logAfterUpdateSocketData(newVO)
            newVO
        }
    }

    fun dispatch(action: Action) {
        // Forwards the action unchanged to the store dispatcher; no local state is touched here.
        multiStore2ActionDispatcher.dispatch(action)
    }
}
