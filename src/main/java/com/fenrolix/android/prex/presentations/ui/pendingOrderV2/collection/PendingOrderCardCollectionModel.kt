/*
 * Keeps the pending-order card collection as one immutable value in a state flow and derives the
 * UI render object from it. Price, position, order and account maps arrive in two ways:
 * continuously through collect, which combines four flows, samples them and passes them through
 * mapWithIgnoreCount, or one symbol at a time through update. Store states patch the instrument
 * and attribution fields, and a logout resets everything to the default. Every change assigns a
 * new copy to vo, and ro is derived from that value.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection

import com.fenrolix.android.domain.domain.asset.AssetLoadedState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionVO
import com.fenrolix.android.entities.pendingOrderItem.applyWsAccountVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.extension.mapWithIgnoreCount
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.domain.open.OrderAttributionTypeChangedState
import com.fenrolix.order.domain.open.OrderReadyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionConfigVO
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.pendingOrderItem.copyMock
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardItemIndex
import com.fenrolix.core.analytics.AnalyticsEvent
import com.fenrolix.core.analytics.AnalyticsEventParam
import com.fenrolix.core.domain.EmptyAppReducer
import com.fenrolix.core.domain.EmptyAppState
import kotlinx.datetime.Instant
import kotlin.coroutines.EmptyCoroutineContext

class PendingOrderCardCollectionModel(
	private val scope: CoroutineScope,
	private val defaultVO: PendingOrderCollectionVO,
	internal val analyticsHelper: AnalyticsHelper,
	internal val timeHelper: TimeHelper,
	private val store: Store<out AppState>,
	private val samplingPeriod:Long = 200L,
	private val isIgnore: (PendingOrderCollectionVO) -> Boolean = { false },
	private val isLowEndFeatured: () -> Boolean = {false },
) {
	// The store must also implement Dispatcher, otherwise this cast throws ClassCastException
	// while the model is being built.
	internal val dispatcher: Dispatcher = store as Dispatcher

	private val voFlow: MutableStateFlow<PendingOrderCollectionVO> = MutableStateFlow(defaultVO)
	// A view over voFlow, so each assignment publishes to ro. Assigning a value equal to the
	// current one emits nothing, because StateFlow compares values with equals.
	internal var vo: PendingOrderCollectionVO
		get() = voFlow.value
		set(value) {
			voFlow.value = value
		}

	// The initial value is computed straight away from defaultVO, so readers get a render object
	// before the first subscriber starts the lazy mapping in scope.
	val ro: StateFlow<PendingOrderCardCollectionRO> = voFlow.map { vo ->
		vo.pendingOrderCardCollectionRO()
	}.stateIn(scope, SharingStarted.Lazily, voFlow.value.pendingOrderCardCollectionRO())

	fun collect(
		pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>>,
		positionMapFlow: Flow<PrexMutableMap<String, PositionVO>>,
		pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
		wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>) {
		// Each call launches another collector in scope, and every collector writes vo.
		scope.launch {

			// Emits only after each of the four flows has produced a value, then again on any
			// later emission. It reads the current vo at that moment, so the instrument and
			// attribution fields set by render survive.
			combine(
				pSwapMapFlow,
				positionMapFlow,
				pendingOrderMapFlow,
				wsAccountMapFlow
			) { pSwapMap, positionMap, pendingOrderMap, wsAccountMap ->
				val accountId = store.state.user.accountId
				// An account that is missing from the map still goes through applyWsAccountVO,
				// using the empty account.
				val wsAccount = wsAccountMap[accountId] ?: WsPrivateAccountVO.empty()

				val configVO = vo.configVO.applyWsAccountVO(wsPrivateAccountVO = wsAccount)

				vo.copy(
					pSwapMap = pSwapMap,
					pendingOrderMap = pendingOrderMap,
					positionMap = positionMap,
					configVO = configVO
				)
			}
				// Low-end devices sample five times less often
				.sample(samplingPeriod * if(isLowEndFeatured()) { 5 } else { 1 } )
				.mapWithIgnoreCount(5, isIgnore, isLowEndFeatured)
				.collect {
					// The collected value was copied from the vo read inside combine, so this
					// assignment also brings back that snapshot's instrumentMap and
					// orderAttributionType.
					vo = it.copy(
						pSwapMap = it.pSwapMap,
						pendingOrderMap = it.pendingOrderMap,
						positionMap = it.positionMap,
						configVO = it.configVO,
					)
				}
		}
	}

	// Merges a single symbol's pSwap into the existing map but replaces the position and order
	// maps whole. For example, with BTC and ETH held, an update for ETH leaves BTC unchanged and
	// swaps in the new ETH.
	fun update(pSwap: PSwapVO, positionMap: PrexMutableMap<String, PositionVO>, pendingOrderMap: PrexMutableMap<String, PendingOrderVO>, wsAccountMap: PrexMutableMap<String, WsPrivateAccountVO>) {
		val accountId = store.state.user.accountId
		// A copy of the map the current vo holds, so the previous vo and the map's other holders
		// keep their pSwap.
		val pSwapMap = vo.pSwapMap.copy()
		// Keyed by symbolName, so a repeated symbol overwrites its earlier entry.
		pSwapMap[pSwap.symbolName] = pSwap

		val wsAccount = wsAccountMap[accountId] ?: WsPrivateAccountVO.empty()

		val configVO = vo.configVO.applyWsAccountVO(wsPrivateAccountVO = wsAccount)

		vo = vo.copy(
			pSwapMap = pSwapMap,
			pendingOrderMap = pendingOrderMap,
			positionMap = positionMap,
			configVO = configVO
		)
	}

	// Replaces the whole instrument map, dropping any instrument added by an earlier
	// OrderReadyState.
	fun render(state:AssetLoadedState) {
		vo = vo.copy(
			instrumentMap = state.instrumentMap
		)
	}

	fun render(state:OrderReadyState) {
		// Copying into a new mutable map leaves the previous vo's map unchanged. The ready
		// instrument is added or overwritten under its symbol.
		val instrumentMap = vo.instrumentMap.toMutableMap().apply {
			this[state.instrument.symbol] = state.instrument
		}
		vo = vo.copy(
			instrumentMap = instrumentMap,
			orderAttributionType = state.orderAttributionType
		)
	}

	fun render(state:LogoutState) {
		// Restores defaultVO, clearing the maps and the account-derived config. A running collect
		// writes again on the next emission from its flows.
		vo = defaultVO
	}

	internal fun render(state: OrderAttributionTypeChangedState) {
		vo = vo.copy(orderAttributionType = state.orderAttributionType)
	}
}

/**
 * Preview instance whose analytics calls do nothing, whose clock is the device time and whose
 * store has an empty state and reducer.
 */
val previewPendingOrderCardCollectionModel = PendingOrderCardCollectionModel(
    scope = CoroutineScope(EmptyCoroutineContext),
    defaultVO = PendingOrderCollectionVO.empty.copyMock(currentDateTime()),
    analyticsHelper = object : AnalyticsHelper {
        override fun resetUserId() {
        }

        override fun sendEvent(
            event: AnalyticsEvent,
            params: Map<out AnalyticsEventParam, Any?>,
        ) {
        }

        override fun setUserId(userId: Long, props: Map<out AnalyticsEventParam, Any?>) {
        }
    },
    timeHelper = object : TimeHelper {
        override fun syncFromNtpServer() {
        }

        override val trustedDateTime: Instant
            get() = currentDateTime()

        // Seconds scaled to nanoseconds plus the sub-second part. For example, 2 seconds and 5
        // nanoseconds give 2_000_000_005.
        override val trustedTimeStampInNano: Long
            get() = currentDateTime().let { it.epochSeconds * 1_000_000_000L + it.nanosecondsOfSecond }
    },
    store = Store(
        initialState = EmptyAppState,
        reducer = EmptyAppReducer,
        middlewares = emptyList(),
        scope = CoroutineScope(EmptyCoroutineContext)
    ),
)

/**
 * Places config inside defaultVO, so a logout reset keeps it. isScrolling becomes isIgnore and
 * isLowEndDeviceFeatured becomes isLowEndFeatured.
 */
internal fun PendingOrderCardCollectionModel(
    config: PendingOrderCollectionConfigVO,
    vo: PendingOrderCollectionVO = PendingOrderCollectionVO.empty,
    scope: CoroutineScope,
    analyticsHelper: AnalyticsHelper,
    timeHelper: TimeHelper,
    store: Store<out AppState>,
    samplingPeriod: Long = 200L,
    isScrolling: (PendingOrderCollectionVO) -> Boolean = { false },
    isLowEndDeviceFeatured: () -> Boolean = { false },
): PendingOrderCardCollectionModel {
    return PendingOrderCardCollectionModel(
        scope = scope,
        defaultVO = vo.copy(configVO = config),
        analyticsHelper = analyticsHelper,
        timeHelper = timeHelper,
        store = store,
        samplingPeriod = samplingPeriod,
        isIgnore = isScrolling,
        isLowEndFeatured = isLowEndDeviceFeatured,
    )
}

internal fun PendingOrderCardCollectionModel.getPendingOrderCardItemVO(
    index: PendingOrderCardItemIndex
): PendingOrderItemVO? {
    // Returns null when either index is out of range. For example, symbolIndex 3 with only two
    // collections gives null without touching orderIndex.
    return vo.collections.getOrNull(index.symbolIndex)?.items?.getOrNull(index.orderIndex)
}
