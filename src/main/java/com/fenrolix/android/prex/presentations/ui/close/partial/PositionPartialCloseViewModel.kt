/*
 * Drives a partial-close screen for one position: it asks the store to get ready, renders the
 * `AdjustAssetState` values the store emits, and exposes the result as a read-only state flow for
 * the UI. On the first ready state it builds a `PositionPartialCloseVO` from one value of each
 * position, margin, pSwap and account flow. After that, a sampled `combine` keeps merging live
 * data into it, while later ready states only replace the input amount, percent and focus. Every
 * emit into `_positionPartialCloseVO` happens under `mutex`, so these read-copy-emit updates
 * cannot overwrite each other. User input never edits that flow directly; it dispatches actions,
 * and the store answers with new states.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetState
import com.fenrolix.android.domain.domain.adjustasset.ChangedInputTextFocusAction
import com.fenrolix.android.domain.domain.adjustasset.PartialPositionInputAmountChangedAction
import com.fenrolix.android.domain.domain.adjustasset.PositionPartialCloseClearAction
import com.fenrolix.android.domain.domain.adjustasset.PositionPartialCloseInitState
import com.fenrolix.android.domain.domain.adjustasset.PositionPartialCloseReadyState
import com.fenrolix.android.domain.domain.adjustasset.RequestPositionPartialCloseReadyAction
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.PositionPartialCloseRequestVO
import com.fenrolix.android.entities.asset.PositionPartialCloseVO
import com.fenrolix.android.entities.asset.copyWithSocketData
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.domain.close.CloseCustomAmountClickAction
import com.fenrolix.order.domain.close.RequestPositionPartialCloseConfirmAction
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.time.Duration.Companion.milliseconds

/**
 * `positionId`, `symbol` and `orderAttributionType` are given at runtime through the assisted
 * factory; `store` and `analyticsHelper` come from injection.
 */
class PositionPartialCloseViewModel @AssistedInject constructor(
  store: Store<out AppState>,
  @Assisted("positionId") override val positionId: String,
  @Assisted("symbol") private val symbol: String,
  @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType,
  override val analyticsHelper: AnalyticsHelper,
) : PositionPartialCloseStateProvider,
  SubscribeViewModel(store)
{
  @AssistedFactory
  interface PositionPartialCloseViewModelAssistedFactory {
    fun create(
      @Assisted("positionId") positionId: String,
      @Assisted("symbol") symbol: String,
      @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType,
    ) : PositionPartialCloseViewModel
  }

  companion object {
    /**
     * Wraps the assisted factory in a `ViewModelProvider.Factory`, so the framework can create and
     * keep this view model with arguments known only at runtime.
     */
    fun provideFactory(
      assistedFactory: PositionPartialCloseViewModelAssistedFactory,
      positionId: String,
      symbol: String,
      orderAttributionType: OrderAttributionType,
    ): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // `modelClass` is not consulted; this factory always builds a
          // `PositionPartialCloseViewModel` and casts it to the requested type.
          return assistedFactory.create(
            positionId = positionId,
            symbol = symbol,
            orderAttributionType = orderAttributionType,
          ) as T
        }
      }
    }
  }

  /**
   * Holds the running socket collection, so it can be cancelled before a new one starts and when
   * the store returns to the init state.
   */
  private var socketDataSubscribeJob: Job? = null

  /**
   * Orders the read-copy-emit steps of socket merges, input updates and resets, so a slower writer
   * cannot emit a copy that drops another writer's change.
   */
  internal val mutex = Mutex()
  /**
   * `isEmpty` on this value tells whether the first ready state has been built yet; the init state
   * sets it back to empty.
   */
  internal val _positionPartialCloseVO = MutableStateFlow(PositionPartialCloseVO.empty())
  /**
   * Mapping starts with the first collector and then runs for as long as `viewModelScope` lives;
   * the initial value is mapped from the empty VO.
   */
  val positionPartialCloseRO: StateFlow<PositionPartialCloseRO> = _positionPartialCloseVO.map {
    PositionPartialCloseRO.from(it)
  }.stateIn(
    viewModelScope,
    SharingStarted.Lazily,
    PositionPartialCloseRO.from(_positionPartialCloseVO.value)
  )
  val positionPartialCloseUserAction: PositionPartialCloseUserAction =
    object : PositionPartialCloseUserAction {
      // Unparsable text falls back to `PrexNumber.ZERO`. The percentage comes from `percentOf`
      // against `currentWholePositionQty` with 0 as its second argument, and both values go to the
      // store in one action.
      override fun onInputCloseAmountChanged(amount: String) {
        // A short position's close amount is entered as a negative quantity
        val nextAmount = if (_positionPartialCloseVO.value.position.positionSide() == PositionDisplaySide.Short && amount.isNotEmpty()) "-$amount" else amount

        val percentage = (if (nextAmount.isEmpty()) PrexNumber.ZERO else nextAmount.toPrexNumber(
          PrexNumber.ZERO
        ))
          .percentOf((_positionPartialCloseVO.value.currentWholePositionQty).toPrexNumber(
            PrexNumber.ZERO
          ), 0)

        dispatch(PartialPositionInputAmountChangedAction(nextAmount, percentage))
      }

      override fun onSelectedClosePercentPicker(percent: Int) {
        // Before any position is loaded there is no quantity to take a share of, so the picker is
        // ignored.
        if (_positionPartialCloseVO.value.isEmpty) return

        // Amount is whole quantity × percent / 100, padded to `qtyPrecision`; e.g. a quantity of 3
        // at 25 with precision 2 gives "0.75", and 1 at 50 with precision 3 gives "0.500". Its
        // sign follows `currentWholePositionQty`.
        val power = (_positionPartialCloseVO.value.currentWholePositionQty)
          .toPrexNumber(PrexNumber.ZERO)
          .mul(PrexNumber.fromNumber(percent))
          .safeDiv(100)
          .toString(
            decimals = _positionPartialCloseVO.value.qtyPrecision,
            PrexRoundingType.amount,
            padZeros = true
          )

        val selectedPercent = PrexNumber.fromNumber(percent)

        // The picked percent is sent as given, not recomputed from the formatted amount.
        dispatch(PartialPositionInputAmountChangedAction(power, selectedPercent))
      }

      override fun onClickCloseConfirm() {
        requestCloseConfirm()
      }

      override fun onInputAmountFocusChanged(focused: Boolean) {
        dispatch(ChangedInputTextFocusAction(focused))
      }
    }

  init {
    initialize()
  }

  /**
   * The clear action is dispatched before `super.onCleared()`, while the view model's scope is
   * still active.
   */
  override fun onCleared() {
    dispatch(PositionPartialCloseClearAction)
    super.onCleared()
  }

  /**
   * Returns false for states other than `AdjustAssetState`.
   */
  override fun render(state: State): Boolean {
    if (state is AdjustAssetState)
      return render(state)
    return false
  }

  /**
   * Returns true for every `AdjustAssetState`, including types this `when` ignores.
   */
  fun render(state: AdjustAssetState): Boolean {
    when (state) {
      is PositionPartialCloseInitState -> {
        // Cancels live merging and resets to empty, so the next ready state takes the full build
        // path again.
        viewModelScope.launch {
          socketDataSubscribeJob?.cancel()
          mutex.withLock {
            _positionPartialCloseVO.emit(PositionPartialCloseVO.empty())
          }
        }
      }

      is PositionPartialCloseReadyState -> {
        subscribePositionPartialCloseReady(
          positionFlow = state.positionFlow,
          marginFlow = state.marginFlow,
          pSwapFlow = state.pSwapFlow,
          privateAccountMapFlow = state.privateAccountMapFlow,
          instrumentVO = state.instrumentVO,
          closeAmountInput = state.closeAmountInput,
          selectedPercent = state.selectedPercent,
          hasInputFocus = state.hasInputFocus,
          lossProtectionVO = state.lossProtectionVO,
        )
      }

      else -> {}
    }
    return true
  }

  private fun subscribePositionPartialCloseReady(
    positionFlow: Flow<PositionVO>,
    marginFlow: Flow<MarginVO>,
    pSwapFlow: Flow<PSwapVO>,
    privateAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    instrumentVO: InstrumentVO,
    closeAmountInput: String,
    selectedPercent: PrexNumber,
    hasInputFocus: Boolean,
    lossProtectionVO: LossProtectionVO,
  ) {
    viewModelScope.launch {
      // This check reads the value outside the lock. An empty VO means a full build from the
      // flows; otherwise only the input fields change.
      if (_positionPartialCloseVO.value.isEmpty) {
        // Each `first()` suspends until its flow has emitted once, so the build waits for all four
        // sources.
        val privateAccountContainer = privateAccountMapFlow.first()
        val privateAccount =
          privateAccountContainer.getOrDefault(
            store.state.user.accountId,
            WsPrivateAccountVO.empty()
          )

        // The ready state's `closeAmountInput` is stored as `currentWholePositionQty`, the base
        // for the percent math in the user actions.
        val mergedPositionPartialCloseVO = PositionPartialCloseVO.create(
          instrumentVO = instrumentVO,
          positionVO = positionFlow.first(),
          wsPrivateAccountVO = privateAccount,
          pSwapVO = pSwapFlow.first(),
          marginVO = marginFlow.first(),
          currentWholePositionQty = closeAmountInput,
          selectedPercent = selectedPercent,
          hasFocusOnEditText = hasInputFocus,
          lossProtectionVO = lossProtectionVO,
        )

        mutex.withLock {
          _positionPartialCloseVO.emit(mergedPositionPartialCloseVO)
        }
        // Live merging starts only after the first build is emitted, so `copyWithSocketData`
        // always works on a built VO.
        subscribeSocketFlow(
          positionFlow = positionFlow,
          marginFlow = marginFlow,
          pSwapDetailFlow = pSwapFlow,
          privateAccountMapFlow = privateAccountMapFlow,
        )
      } else {
        // Socket-derived fields are kept; only the input amount, percent and focus flag are
        // replaced.
        mutex.withLock {
          _positionPartialCloseVO.emit(
            _positionPartialCloseVO.value.copy(
              closeAmountInput = closeAmountInput,
              selectedPercent = selectedPercent,
              hasFocusOnEditText = hasInputFocus,
            )
          )
        }
      }
    }
  }

  /**
   * Builds the request with a new UUID and a nanosecond timestamp, using the best offer estimate
   * as price and `closeAmountSize` as size. It then sends analytics and dispatches the confirm
   * action and the click action.
   */
  private fun requestCloseConfirm() {
    val state = _positionPartialCloseVO.value
    val requestCloseVO = PositionPartialCloseRequestVO(
      requestId = getUUIDString(),
      timestamp = getCurrentTimeStampInNano().toString(),
      price = _positionPartialCloseVO.value.bestOfferEstimate.toString(),
      size = _positionPartialCloseVO.value.closeAmountSize,
      orderAttributionType = orderAttributionType,
    )

    // The event's values come from the `state` snapshot taken at the start of this method.
    analyticsHelper.sendEvent(
      AnalyticsEvent.CloseCustomAmountClick, mapOf(
        AnalyticsEventParam.PositionMode to "TODO",
        AnalyticsEventParam.Symbol to state.symbol,
        AnalyticsEventParam.Leverage to state.positionVO.initLeverage,
        AnalyticsEventParam.Side to state.positionVO.side().orderSide().analytics(),
        AnalyticsEventParam.FundsInvested to state.positionVO.fundsInvested,
        AnalyticsEventParam.CloseAmount to state.closeAmountInput,
        AnalyticsEventParam.Percentage to state.selectedPercent,
        AnalyticsEventParam.EstimatedPnL to state.unrealizedPnl,
        AnalyticsEventParam.EntryPrice to state.avgEntryPrice,
        AnalyticsEventParam.LiquidationPrice to state.liqPrice,
      )
    )

    // Carries the request together with the instrument, position, pSwap, account and
    // loss-protection data, so later handlers do not need to look them up again.
    dispatch(
      RequestPositionPartialCloseConfirmAction(
        positionId = positionId,
        symbol = _positionPartialCloseVO.value.symbol,
        slot = _positionPartialCloseVO.value.slot,
        req = requestCloseVO,

        instrumentVO = state.instrumentVO,
        positionVO = state.positionVO,
        pSwapDetailVO = state.pSwapVO,
        wsPrivateAccountVO = state.wsPrivateAccountVO,
        selectedPercent = state.selectedPercent,
        lossProtectionVO = state.lossProtectionVO,
        orderAttributionType = orderAttributionType,
      )
    )

    // `percentage` is scaled down by 100, so a selected 25 is sent as 0.25.
    dispatch(
      CloseCustomAmountClickAction(
        symbol = _positionPartialCloseVO.value.symbol,
        leverage = _positionPartialCloseVO.value.initLeverage,
        position = _positionPartialCloseVO.value.position.positionSide().name.lowercase(),
        closeAmount = _positionPartialCloseVO.value.closeAmountInput.toPrexNumber(PrexNumber.ZERO),
        estimatedPnL = _positionPartialCloseVO.value.pnlHardNumber,
        entryPrice = _positionPartialCloseVO.value.avgEntryPrice,
        fundsInvested = _positionPartialCloseVO.value.investedFunds,
        liqPrice = _positionPartialCloseVO.value.liqPrice,
        percentage = _positionPartialCloseVO.value.selectedPercent.safeDiv(100),
      )
    )
  }

  /**
   * `combine` first emits once all four flows have a value, then on any change. `sample` passes on
   * at most the latest value in each 200 ms window. The account is looked up by the current user's
   * `accountId` each time, or is empty if it is missing.
   */
  private fun subscribeSocketFlow(
    positionFlow: Flow<PositionVO>,
    marginFlow: Flow<MarginVO>,
    pSwapDetailFlow: Flow<PSwapVO>,
    privateAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
  ) {
    socketDataSubscribeJob?.cancel()
    socketDataSubscribeJob = viewModelScope.launch {
      combine(
        positionFlow,
        marginFlow,
        pSwapDetailFlow,
        privateAccountMapFlow
      ) { position, margin, pSwap, privateAccount ->
        PositionPartialCloseVO.SocketTables(
          positionVO = position,
          marginVO = margin,
          pSwapDetailVO = pSwap,
          wsPrivateAccountVO = privateAccount.getOrDefault(
            store.state.user.accountId,
            WsPrivateAccountVO.empty()
          )
        )
      }
        .sample(200.milliseconds)
        .collect {
          // The read and the emit stay inside one lock, so an input update cannot land between
          // them and be lost.
          mutex.withLock {
            val mergedPositionPartialCloseVO = _positionPartialCloseVO.value.copyWithSocketData(it)
            _positionPartialCloseVO.emit(mergedPositionPartialCloseVO)
          }
        }
    }
  }

  override fun initialize() {
    // Collect AdjustAssetState updates only once per view model
    val collectorKey = "${name}AdjustAssetState"
    // The key check stops a second `initialize` call from starting a duplicate collector.
    if (!collectors.containsKey(collectorKey)) {
      // `flatMapMerge` flattens each `AppState` into its `AdjustAssetState` entries, and
      // `distinctUntilChanged` skips an entry equal to the one just rendered.
      collectors[collectorKey] = scope.launch {
        store.stateEmitter
          .flatMapMerge { appState ->
            appState.states.filterIsInstance<AdjustAssetState>().asFlow()
          }
          .distinctUntilChanged { old, new -> old == new }
          .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            render(state)
          }
      }
    }
    // Dispatched after the collector is launched, so the ready state the store answers with has a
    // collector to reach.
    dispatch(
      RequestPositionPartialCloseReadyAction(
        positionId = positionId,
        symbol = symbol,
        user = store.state.user,
      )
    )
    super.initialize()
  }
}
