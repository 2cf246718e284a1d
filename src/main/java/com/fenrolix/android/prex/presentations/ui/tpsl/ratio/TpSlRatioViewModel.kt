/*
 * Turns take-profit/stop-loss ratio state from the shared Redux store into a screen model, using
 * navigation arguments to pick what to load. The init block starts one store collector per key and
 * then dispatches the info request, so the first matching state can be rendered. Each matching
 * state goes into the DataProvider, which reduces it into a VO that `ro` maps to the screen model.
 * A ready state also swaps in live swap and pending-order flows. Clearing dispatches a clear
 * action so the store drops this screen's state.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.lifecycle.SavedStateHandle

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.tpsl.ratio.TpSlRatioVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.tpsl.ratio.RequestTpSlRatioInfoAction
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioClearAction
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioReadyState
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioState
import com.fenrolix.util.PrexLog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TpSlRatioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
) : SubscribeViewModel(store), WebSocketTopicRequester {

    /**
     * Missing navigation arguments fall back to empty strings or NONE, so the request is still
     * dispatched with those defaults rather than failing.
     */
    private val symbol: String = savedStateHandle[NavigationParamKey.Symbol.key] ?: ""
    private val orderId: String = savedStateHandle[NavigationParamKey.OrderId.key] ?: ""
    private val tpSlOrderId: String = savedStateHandle[NavigationParamKey.TpSlOrderId.key] ?: ""
    private val tpSlPriceRatio: String =
        savedStateHandle[NavigationParamKey.TpSlPriceRatio.key] ?: ""
    private val tpSlPageCategory: TpSlPageCategory =
        savedStateHandle[NavigationParamKey.TpSlPageCategory.key] ?: TpSlPageCategory.NONE
    /**
     * The elvis covers both an absent argument and a string that toOrderAttributionType turns into
     * null, giving NONE in either case.
     */
    private val orderAttributionType: OrderAttributionType =
        (savedStateHandle[NavigationParamKey.OrderAttributionType.key] as String?)?.toOrderAttributionType()
            ?: OrderAttributionType.NONE

    /**
     * Adding hashCode keeps two instances for the same symbol apart, e.g.
     * "TpSlRatioViewModel-123(X)" vs "-456(X)".
     */
    override val identifier: String = "${this::class.java.simpleName}-${hashCode()}($symbol)"

    val dataProvider: ViewModelDataProvider<TpSlRatioVO, TpSlRatioViewModelFlowHolder> =
        DataProvider(
            initialVO = TpSlRatioVO.empty,
            socketFlowHolder = TpSlRatioViewModelFlowHolder.empty,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * Lazily starts mapping on the first subscriber and keeps it running afterwards. The initial
     * value built from the empty VO means readers get a model before any store state arrives.
     */
    val ro: StateFlow<TpSlRatioRO> = dataProvider.voFlow.map {
        TpSlRatioRO.Factory.create(it)
    }.stateIn(scope, SharingStarted.Lazily, TpSlRatioRO.Factory.create(TpSlRatioVO.empty))

    val userAction: UserAction = tpSlRatioUserAction(dataProvider, analyticsHelper)

    init {
        // Collect distinct TpSlRatioState updates from the store, once per view model
        val collectorKey = name + "TpSlRatioState"
        // The containsKey check stops a second collector from being launched under the same key,
        // so each store state is not rendered twice.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // One AppState emission can yield several TpSlRatioState entries, and each one is
                // rendered. Consecutive equal states are dropped.
                store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<TpSlRatioState>().asFlow()
                    }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Dispatched after the collector is set up, so the resulting state is observed.
        dispatch(
            RequestTpSlRatioInfoAction(
                symbol = symbol,
                orderId = orderId,
                tpSlOrderId = tpSlOrderId,
                tpSlPageCategory = tpSlPageCategory,
                initPriceRatio = tpSlPriceRatio,
                orderAttributionType = orderAttributionType,
            )
        )
    }

    /**
     * Returns false for any state other than TpSlRatioState, leaving it unhandled here.
     */
    override fun render(state: State) = when (state) {
        is TpSlRatioState -> render(state = state)
        else -> false
    }

    private fun render(state: TpSlRatioState): Boolean {
        dataProvider.emitChange(state)
        if (state is TpSlRatioReadyState) {
            // Only a ready state carries the flows. Null swap values are filtered out before they
            // reach the holder.
            dataProvider.emitSocketFlowHolder(
                holder = TpSlRatioViewModelFlowHolder(
                    pSwapFlow = state.pSwapFlow.filterNotNull(),
                    pendingOrderMapFlow = state.pendingOrderMapFlow,
                )
            )
        }
        return true
    }

    override fun onCleared() {
        // Dispatched before super.onCleared, while the view model can still dispatch.
        dispatch(TpSlRatioClearAction)
        super.onCleared()
    }
}
