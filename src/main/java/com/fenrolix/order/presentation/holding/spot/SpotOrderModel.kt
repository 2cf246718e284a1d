/*
 * Keeps the spot order form's state in one MutableStateFlow and exposes it to the UI as a flow of
 * render objects. render(OrderReadyState) loads the cached order plus user and instrument
 * settings. It then starts a coroutine that waits for the socket data pushed through update() to
 * make the config valid, and pre-fills the amount and the stop-market price. Every write goes
 * through updateVO's compare-and-set loop, so socket and UI updates running at once never
 * overwrite each other. Actions are passed on to the shared dispatcher.
 */
package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.order.SpotOrderCacheVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.domain.open.OrderAction
import com.fenrolix.order.domain.open.OrderAttributionTypeChangedState
import com.fenrolix.order.domain.open.OrderReadyState
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.base.isConfigValid
import com.fenrolix.order.entities.open.spot.base.spotVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.config.load
import com.fenrolix.order.entities.open.spot.config.orderCacheVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.util.PrexLog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SpotOrderModel(
	val analyticsHelper: AnalyticsHelper,
	internal val scope: CoroutineScope,
	internal val timeHelper: TimeHelper,
	internal val multiStore2ActionDispatcher: MultiStore2ActionDispatcher<OrderAction>,
) {
	private val mutableVOFlow = MutableStateFlow(SpotOrderControllerVO.empty)

	/**
	 * Recomputed for each new state, and separately for each collector.
	 */
	val ro: Flow<SpotOrderSheetContentRO> = mutableVOFlow.map {
		it.ro()
	}

	/**
	 * A snapshot only; inside the coroutine below it is read again at each use and may have
	 * changed in between.
	 */
	val vo: SpotOrderControllerVO get() = mutableVOFlow.value

	fun render(readyState: OrderReadyState) {
		val spotOrderCache = readyState.spotOrderCache
		val symbol = readyState.symbol
		PrexLog.i("OrderForm", "symbol: $symbol cache: $spotOrderCache", logId = "SpotOrderModel.render")

		// Settings are copied after load, so the KYC status, block list, instrument and
		// attribution from readyState replace whatever load produced.
		updateVO {
			it.load(
				orderCacheVO = spotOrderCache,
			).run {
				copy(
					settingVO = settingVO.copy(
						userKycStatusVO = readyState.userKycStatus,
						userBlockList = readyState.userBlockInfos
					),
					instrumentVO = readyState.instrument,
					orderAttributionType = readyState.orderAttributionType
				)
			}
		}

		scope.launch {
			// Wait up to 10 seconds for socket data that makes the order config valid
			val socketVO = withTimeoutOrNull(10.seconds) {
				// A StateFlow replays its current value, so this returns at once if the config is
				// already valid.
				mutableVOFlow.filter { it.value.isConfigValid }.first()
			}

			// On timeout the loaded inputs stay as they are.
			if (socketVO == null) {
				return@launch
			}

			// An amount that is already set, whether typed or loaded, is never overwritten.
			if (!vo.value.inputAmountVO.isEmpty()) {
				return@launch
			}

			if (vo.value.inputAmountVO.isEmpty() && vo.inputPrice.isEmpty()) {
				val value = socketVO.value

				// The cached input is treated as a percentage of the available quantity, in quote
				// or base currency depending on the subtype. For example, a cached 25 with 2000
				// available gives 2000 × 25 / 100 = 500. A zero result falls back to the current
				// inputAmount.
				val inputAmountVO = when(value) {
					 is BuyQtyInQuoteCurrencySpotOrderVO -> {
						vo.value.inputAmountVO.applyNumber(
							value = spotOrderCache.orderAmountInput.number { inputAmount ->
								value.qtyAvailableInQuoteCurrency.mul(inputAmount.toPrexNumber()).div(100.toPrexNumber())
							}
						)
					}
					 is BuyQtyInBaseCurrencySpotOrderVO -> {
						vo.value.inputAmountVO.applyNumber(
							value = spotOrderCache.orderAmountInput.number { inputAmount ->
								value.qtyAvailableInBaseCurrency.mul(inputAmount.toPrexNumber()).div(100.toPrexNumber())
							}
						)
					}  is SellQtyInQuoteCurrencySpotOrderVO -> {
						vo.value.inputAmountVO.applyNumber(
							value = spotOrderCache.orderAmountInput.number { inputAmount ->
								value.qtyAvailableInQuoteCurrency.mul(inputAmount.toPrexNumber()).div(100.toPrexNumber())
							}
						)
					}
					 is SellQtyInBaseCurrencySpotOrderVO -> {
						vo.value.inputAmountVO.applyNumber(
							value = spotOrderCache.orderAmountInput.number { inputAmount ->
								value.qtyAvailableInBaseCurrency.mul(inputAmount.toPrexNumber()).div(100.toPrexNumber())
							}
						)
					}
					else -> vo.value.inputAmountVO
				}.takeIf { it.number() != PrexNumber.ZERO } ?: vo.inputAmount


				// Only stop-market orders get a pre-filled price, taken from the spot mid price;
				// other order types keep their current price.
				val inputPrice = when(spotOrderCache.orderType) {
					OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
						vo.inputPrice.applyNumber(
							value = vo.value.spotVO.midPrice
						)
					}
					else -> vo.inputPrice
				}

				// Both fields are written in one compare-and-set step, so no reader sees one
				// changed without the other.
				updateVO {
					it.copy(inputAmount = inputAmountVO, inputPrice = inputPrice)
				}
			}
		}
	}

	/**
	 * Only the attribution type changes; the rest of the state is kept.
	 */
	internal fun render(readyState: OrderAttributionTypeChangedState) {
		updateVO {
			it.copy(orderAttributionType = readyState.orderAttributionType)
		}
	}

	/**
	 * Retries until no other writer has changed the value between the read and the set. Under
	 * contention, transform can run several times, so any side effect inside it may repeat.
	 */
	fun updateVO(
		transform: (SpotOrderControllerVO) -> SpotOrderControllerVO
	) {
		while (true) {
			val oldState = mutableVOFlow.value
			val updated = transform(oldState)
			if (mutableVOFlow.compareAndSet(oldState, updated)) {
				break
			}
		}
	}

	fun update(
		spot: SpotVO,
		spotTicker: SpotTickerVO,
		walletVOs: PrexMutableMap<String, WalletVO>,
		privateSpotVOs: PrexMutableMap<String, PrivateSpotVO>,
		pendingOrderVOs: PrexMutableMap<String, SpotPendingOrderVO>
	) {
		// Replaces all market and account data at once; the old and new states are logged, and
		// that logging can repeat on retries.
		updateVO {
			val updated = it.copy(
				spotVO = spot,
				spotTickerVO = spotTicker,
				walletMap = walletVOs,
				privateSpotMap = privateSpotVOs,
				pendingSpotOrderMap = pendingOrderVOs
			)
			logAfterUpdateSocketData(it, updated)
			updated
		}
	}

	fun dispatch(action: Action) {
		multiStore2ActionDispatcher.dispatch(action)
	}

	/**
	 * Built from the current snapshot; it may be null.
	 */
	fun orderCacheVO(): SpotOrderCacheVO? {
		return vo.orderCacheVO()
	}
}
