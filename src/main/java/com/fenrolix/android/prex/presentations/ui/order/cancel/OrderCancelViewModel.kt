/*
 * Backs the order-cancel screen for one pending order, identified by the injected symbol and
 * orderId. Construction starts a collector on the store's state stream and dispatches a request
 * for the order's info. A PendingOrderCancelReadyState then readies orderCancelVO with its
 * instrument and streams socket updates into it, and orderCancelPreviewRO maps each value for the
 * UI. The cancel click logs an analytics event, navigates back and dispatches the cancel request.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.IPendingOrderVO
import com.fenrolix.android.entities.order.OrderCancelVO
import com.fenrolix.android.entities.order.ready
import com.fenrolix.android.entities.order.updateSocketData
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.getLogTag
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.pending.OrderCancelAction
import com.fenrolix.order.domain.pending.PendingOrderCancelReadyState
import com.fenrolix.order.domain.pending.PendingOrderDisposeAction
import com.fenrolix.order.domain.pending.PendingOrderState
import com.fenrolix.order.domain.pending.RequestPendingOrderInfoAction
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class OrderCancelViewModel @AssistedInject constructor(
  store: Store<out AppState>,
  private val analyticsHelper: AnalyticsHelper,
  @Assisted("symbol") private val symbol: String,
  @Assisted("orderId") private val orderId: String,
  @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType,
) : SubscribeViewModel(store), OrderCancelUserAction {
  // -- region RenderScope Override
  override fun render(state: State): Boolean {
    // Returns true for every PendingOrderState, including subtypes other than the ready state, and
    // false for anything else.
    PrexLog.d("${getLogTag()} render / state : $state")
    return when (state) {
      is PendingOrderState -> render(state)
      else -> false
    }
  }

  /**
   * Only the cancel-ready state triggers work; any other pending-order state is accepted with no
   * change to orderCancelVO.
   */
  private fun render(it: PendingOrderState): Boolean {
    when (it) {
      is PendingOrderCancelReadyState -> {
        subscribePendingOrderCancelReady(
          pendingOrderFlow = it.pendingOrderFlow,
          instrumentVO = it.instrumentVO,
          symbol = it.instrumentVO.symbol
        )
      }
      else -> {}
    }
    return true
  }
  // -- endregion RenderScope Override

  // -- region Subscriber Override
  override suspend fun onConnected(state: WebSocketConnectedState) {
    // Requests the order info again on each socket connect, in addition to the request made in
    // initialize().
    dispatch(RequestPendingOrderInfoAction(symbol, orderId))
  }
  // -- endregion Subscriber Override

  override fun onCleared() {
    // Dispatches the dispose action before super.onCleared() runs.
    dispatch(PendingOrderDisposeAction)
    super.onCleared()
  }

  // -- region Init Update Section
  private val orderCancelVO = MutableStateFlow<OrderCancelVO>(OrderCancelVO.empty())

  /**
   * Holds the coroutine collecting the current pending-order flow, so a later ready state can
   * replace it.
   */
  private var socketFlow: Job? = null
  private fun subscribePendingOrderCancelReady(
    pendingOrderFlow: Flow<IPendingOrderVO>,
    instrumentVO: InstrumentVO,
    symbol: String,
  ) {
    orderCancelVO.value = orderCancelVO.value.ready(instrumentVO)
    PrexLog.d("${getLogTag()} subscribePendingOrderCancelReady / symbol : $symbol")
    // Cancels any earlier collection first, so that only one pendingOrderFlow at a time writes
    // into orderCancelVO.
    socketFlow?.cancel()
    socketFlow = viewModelScope.launch {
      pendingOrderFlow.collect {
        // Each socket item is folded into the latest value rather than replacing it, so the
        // instrument set by ready() is kept.
        orderCancelVO.value = orderCancelVO.value.updateSocketData(it)
      }
    }
  }

  /**
   * SharingStarted.Lazily starts the mapping at the first subscriber and keeps it running for
   * viewModelScope's lifetime. The initialValue is mapped from the current orderCancelVO, so
   * readers get a preview before any state arrives.
   */
  val orderCancelPreviewRO: StateFlow<OrderCancelPreviewRO> = orderCancelVO.map {
    OrderCancelPreviewRO.from(it)
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.Lazily,
    initialValue = OrderCancelPreviewRO.from(orderCancelVO.value)
  )

  /**
   * Declared after orderCancelVO, socketFlow and orderCancelPreviewRO, so those properties are
   * already set when initialize() runs.
   */
  init {
    initialize()
  }
  // -- endregion Init Update Section

  // -- region UserAction Override
  override fun onCancelButtonClick() {
    // Each click builds a new request with a random UUID and a nanosecond timestamp sent as a
    // string.
    val orderCancelRequestDto = OrderCancelRequestDto(
      requestId = getUUIDString(),
      timestamp = getCurrentTimeStampInNano().toString(),
      attribution = orderAttributionType.toAttributionString()
    )
    // Quantity is taken as amount divided by trigger price via safeDiv, e.g. amount 100 at trigger
    // price 20 gives 5.
    val quantity = orderCancelVO.value.let { it.amount.safeDiv(it.triggerPrice) }
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.CancelOrderClick,
      params = mapOf(
        AnalyticsEventParam.Symbol to symbol,
        AnalyticsEventParam.Quantity to quantity,
        AnalyticsEventParam.TriggerPrice to orderCancelVO.value.triggerPrice,
        AnalyticsEventParam.OrderStatus to "pending"
      )
    )

    // Navigation back is dispatched before the cancel action, and the cancel outcome is not
    // awaited here.
    dispatch(BackNavigateAction)
    dispatch(OrderCancelAction(orderId, symbol, orderCancelRequestDto))
  }
  // -- endregion UserAction Override

  override fun initialize() {
    val key = "${name}PendingOrderState"
    // The key check stops a second initialize() call from starting a duplicate collector.
    if (!collectors.contains(key))
      collectors[key] =
        scope.launch {
          // Each emitted AppState is flattened into its PendingOrderState entries and the results
          // are merged. Consecutive equal states are dropped, and every remaining one is passed to
          // render.
          store.stateEmitter.flatMapMerge { appState ->
            appState.states.filterIsInstance<PendingOrderState>().asFlow()
          }.distinctUntilChanged { old, new -> old == new }
            .collect { state ->
              PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
              render(state as State)
            }
        }
    // Requests the order info at startup, after the collector is set up.
    dispatch(RequestPendingOrderInfoAction(symbol, orderId))
    super.initialize()
  }

  // -- region Inject AssistedFactory
  @AssistedFactory
  interface OrderCancelViewModelAssistedFactory {
    fun create(
      @Assisted("symbol") symbol: String,
      @Assisted("orderId") orderId: String,
      @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType,
    ): OrderCancelViewModel
  }

  companion object {
    fun provideFactory(
      assistedFactory: OrderCancelViewModelAssistedFactory,
      symbol: String,
      orderId: String,
      orderAttributionType: OrderAttributionType,
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      // The cast is unchecked because modelClass is ignored and the factory always builds an
      // OrderCancelViewModel.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
        symbol = symbol, orderId = orderId, orderAttributionType = orderAttributionType
      ) as T
    }
  }
  // -- endregion Inject AssistedFactory
}
