/*
 * Drives a screen that adds funds to a position or takes funds out of it, by mirroring store state
 * into a local flow and dispatching actions. Construction calls initialize, which starts one
 * collector of AdjustFundsState from the store and requests the screen data. On the first ready
 * state, render builds the screen value object from the first position and margin values, then
 * follows both live flows, sampled every 200 ms. Later ready states only refresh the chart, focus
 * and input fields. User events dispatch actions, and the store's next state feeds back through
 * render.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsRequestDto
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsChartButtonClickAction
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsClearAction
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsInitState
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsInputAmountChangedAction
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsInputAmountPercentageClickAction
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsReadyState
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsState
import com.fenrolix.android.domain.domain.adjustasset.RequestAdjustFundsAction
import com.fenrolix.android.domain.domain.adjustasset.RequestPutAdjustFundsAction
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.asset.AdjustFundsConfirmClickLoggingVO
import com.fenrolix.android.entities.asset.AdjustFundsVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.util.PrexLog

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn

class AdjustFundsViewModel @AssistedInject constructor(
  store: Store<out AppState>,
  @Assisted("positionId") override val positionId: String,
  @Assisted override val adjustFundsCategory: AdjustFundsCategory,
  @Assisted("symbol") private val symbol: String,
  @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType,
  override val analyticsHelper: AnalyticsHelper,
  override val timeHelper: TimeHelper
) : SubscribeViewModel(store), AdjustFundsStateProvider {

  /**
   * Holds the live position/margin collection, so a new subscription can cancel the one before it.
   */
  private var socketDataSubscribeJob: Job? = null
  /**
   * Single source for the screen; the empty value doubles as the "not built yet" marker checked in
   * subscribeAdjustFundsReady.
   */
  private val _adjustFundsVO = MutableStateFlow(AdjustFundsVO.empty())
  /**
   * Starts mapping only once something collects, and is seeded from the current value object so
   * the first read already has a value.
   */
  val adjustFundsRO: StateFlow<AdjustFundsRO> = _adjustFundsVO
    .map {
      AdjustFundsRO.from(it)
    }.stateIn(
      viewModelScope,
      SharingStarted.Lazily,
      AdjustFundsRO.from(_adjustFundsVO.value)
    )

  val adjustFundsUserAction = object : AdjustFundsUserAction {

    // Sends both the previous and the requested chart state; the value object is not touched here
    // and changes only through render.
    override fun onChartButtonClicked(isOpened: Boolean) {
      val beforeChartOpened = _adjustFundsVO.value.isChartOpened
      val symbol = _adjustFundsVO.value.symbol
      val inputAmount = _adjustFundsVO.value.inputAmount
      dispatch(
        AdjustFundsChartButtonClickAction(
          beforeChartOpened,
          isOpened,
          symbol,
          "adjust_margin_page",
          inputAmount
        )
      )
    }

    // Takes a share of the maximum available amount; for example, 50 on a maximum of 200 gives
    // 100, which is formatted as "100.00" and sent as the new input.
    override fun onPercentageAmountClicked(percentage: Float) {
      val inputAmount = _adjustFundsVO.value.availableMaxAmount
      val newPercentageAmount =
        inputAmount.mul(percentage / 100F)
      val amounts = newPercentageAmount.toString()
      setFormattedInputAmount(amounts)
      dispatch(
        AdjustFundsInputAmountPercentageClickAction(
          percentage,
          adjustFundsCategory
        )
      )
    }

    override fun onInputAmountChanged(inputAmount: String) {
      dispatch(AdjustFundsInputAmountChangedAction(inputAmount))
    }

    override fun onClickAdjustFundsConfirm() {
      requestAdjustFundsConfirm()
    }
  }

  init {
    initialize()
  }

  private fun requestAdjustFundsConfirm() {
    // An empty or unparsable input counts as zero rather than failing.
    var inputNumber = _adjustFundsVO.value.inputAmount.toPrexNumberOrNull() ?: PrexNumber.ZERO
    // Any category other than adding funds takes the amount away from the invested funds.
    if (adjustFundsCategory != AdjustFundsCategory.ADD_FUNDS) {
      inputNumber = inputNumber.mul(-1)
    }
    // The request carries the resulting total, not the change; with 500 invested and 100 entered,
    // adding sends 600 and any other category sends 400.
    val netInvestedFunds = _adjustFundsVO.value.investedFunds.add(inputNumber)
    val adjustFundsRequest = AdjustFundsRequestDto(
      requestId = getUUIDString(),
      timestamp = timeHelper.trustedTimeStampInNano.toString(),
      amount = netInvestedFunds.toString(),
      attribution = orderAttributionType.toAttributionString()
    )
    val side = _adjustFundsVO.value.position.positionSide()
    // A position with no side gives null here, which is logged as an empty side string.
    val orderSide = when (side) {
      PositionDisplaySide.Long -> OrderSide.ORDER_SIDE_BUY
      PositionDisplaySide.Short -> OrderSide.ORDER_SIDE_SELL
      PositionDisplaySide.None -> null
    }

    // The confirm action carries both the request and a snapshot of the screen state for logging,
    // all read from the same value object.
    dispatch(RequestPutAdjustFundsAction(
      symbol = _adjustFundsVO.value.symbol,
      slot = _adjustFundsVO.value.slot,
      requestDto = adjustFundsRequest,
      adjustFundsConfirmClickLoggingVO = AdjustFundsConfirmClickLoggingVO(
        chartShow = if (_adjustFundsVO.value.isChartOpened) "open" else "close",
        keyboardShow = if (_adjustFundsVO.value.inputAmountHasFocus) "open" else "close",
        symbol = _adjustFundsVO.value.symbol,
        side = orderSide?.analytics() ?: "",
        leverage = _adjustFundsVO.value.initLeverage.toPrexNumber(),
        fundsInvested = _adjustFundsVO.value.investedFunds,
        liquidationPrice = _adjustFundsVO.value.liqPrice.toString(
          formatter = replaceNegativeToHyphen
        ).toPrexNumber(),
        liquidationPriceAdjusted = _adjustFundsVO.value.newLiqPrice?.toString(
          formatter = replaceNegativeToHyphen
        ).toPrexNumber(),
        adjustType = adjustFundsCategory.showLogging,
        positionAdjusted = _adjustFundsVO.value.inputAmount.toPrexNumber()
      ),
      adjustFundsCategory = adjustFundsCategory,
    ))
  }

  /**
   * The clear action is dispatched before the base class tears down.
   */
  public override fun onCleared() {
    dispatch(AdjustFundsClearAction)
    super.onCleared()
  }

  private fun setFormattedInputAmount(
    inputAmount: String
  ) {
    // Input that cannot be parsed becomes null, so an empty string is dispatched and the field is
    // cleared.
    val formatted = inputAmount.toPrexNumberOrNull()?.toString(
      decimals = 2, padZeros = true,
      roundingMode = PrexRoundingType.amount,
      useComma = false
    )
    dispatch(AdjustFundsInputAmountChangedAction(formatted ?: ""))
  }

  /**
   * Returns true for every AdjustFundsState to mark it handled, and false for any other state.
   */
  override fun render(state: State): Boolean {
    return when (state) {
      is AdjustFundsState -> {
        when (state) {
          is AdjustFundsInitState -> _adjustFundsVO.value = AdjustFundsVO.empty()
          is AdjustFundsReadyState -> {
            subscribeAdjustFundsReady(
              state.positionFlow,
              state.marginFlow,
              state.instrumentVO,
              state.isChartOpened,
              state.chartWebUrl,
              state.hasInputAmountTextFocus,
              state.inputAmount
            )
          }
        }
        true
      }

      else -> false
    }
  }


  private fun subscribeAdjustFundsReady(
    positionFlow: Flow<PositionVO>,
    marginFlow: Flow<MarginVO>,
    instrumentVO: InstrumentVO,
    isChartOpened: Boolean,
    chartWebUrl: String,
    inputNumberHasFocus: Boolean,
    inputAmountNumber: String
  ) {
    viewModelScope.launch {
      // A value object that is not empty means the screen is already built and subscribed, so only
      // the user-facing fields are replaced and socket-fed values are kept.
      if (_adjustFundsVO.value.isEmpty.not()) {
        _adjustFundsVO.value = _adjustFundsVO.value.copy(
          isChartOpened = isChartOpened,
          inputAmount = inputAmountNumber,
          inputAmountHasFocus = inputNumberHasFocus,
        )
      } else {
        // first() suspends until each flow has emitted once, so the screen stays empty until
        // position and margin data both exist.
        _adjustFundsVO.value = AdjustFundsVO.create(
          category = adjustFundsCategory,
          instrumentVO = instrumentVO,
          marginVO = marginFlow.first(),
          positionVO = positionFlow.first(),
          isChartOpened = isChartOpened,
          chartWebUrl = chartWebUrl,
          inputAmountHasFocus = inputNumberHasFocus,
          null,
          inputAmount = inputAmountNumber,
        )

        // Subscribes only after the value object is built, so every socket update is applied to a
        // complete object.
        subscribeSocketFlow(positionFlow, marginFlow)
      }
    }
  }

  private fun subscribeSocketFlow(
    positionFlow: Flow<PositionVO>,
    marginFlow: Flow<MarginVO>
  ) {
    // Cancelling first keeps at most one socket collection running.
    socketDataSubscribeJob?.cancel()

    socketDataSubscribeJob =
      scope.launch {
        // combine waits for both flows to emit, and sample passes on at most one pairing every 200
        // ms, dropping the pairings in between.
        positionFlow.combine(marginFlow) { p, m ->
          AdjustFundsVO.SocketTables(
            positionVO = p,
            marginVO = m
          )
        }.sample(200.milliseconds).collect {
          // The collection runs in the base class's scope, while each write to the value object is
          // made in a coroutine of viewModelScope.
          viewModelScope.launch {
            _adjustFundsVO.value =
              _adjustFundsVO.value.copyWithSocketData(
                sockets = it
              )
          }
        }
      }
  }

  override fun initialize() {
    // Start collecting AdjustFundsState from the store only once per view model.
    val collectorKey = name + "AdjustFundsState"
    // The collectors map, keyed by name, keeps repeat calls from starting a second store
    // collector.
    if (!collectors.containsKey(collectorKey)) {
      val job = scope.launch {
        // Each emitted AppState is flattened into its AdjustFundsState entries, and equal
        // consecutive states are dropped so render does not repeat work.
        store.stateEmitter
          .flatMapMerge { appState ->
            appState.states.filterIsInstance<AdjustFundsState>().asFlow()
          }
          .distinctUntilChanged { old, new -> old == new }
          .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            render(state)
          }
      }
      collectors[collectorKey] = job
    }

    // Unlike the collector, this request is dispatched on every call.
    dispatch(RequestAdjustFundsAction(positionId, symbol))

    // The base initialization runs only after this screen's collector and request are in place.
    super.initialize()
  }

  /**
   * The named Assisted qualifiers tell Dagger which String is positionId and which is symbol,
   * since both have the same type.
   */
  @AssistedFactory
  interface AdjustFundsViewModelAssistedFactory {
    fun create(
      @Assisted("positionId") positionId: String,
      @Assisted adjustFundsCategory: AdjustFundsCategory,
      @Assisted("symbol") symbol: String,
      @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType,
    ): AdjustFundsViewModel
  }

  companion object {
    /**
     * This function takes symbol before the category but passes them to create in create's own
     * order.
     */
    fun provideFactory(
      assistedFactory: AdjustFundsViewModelAssistedFactory,
      positionId: String,
      symbol: String,
      adjustFundsCategory: AdjustFundsCategory,
      orderAttributionType: OrderAttributionType,
    ): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        // The cast is unchecked: an AdjustFundsViewModel is returned whatever modelClass is asked
        // for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          assistedFactory.create(
            positionId,
            adjustFundsCategory,
            symbol,
            orderAttributionType,
          ) as T

      }
  }
}
