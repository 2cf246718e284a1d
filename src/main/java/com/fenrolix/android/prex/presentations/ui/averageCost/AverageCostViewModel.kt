/*
 * Drives the average-cost screen from a symbol, currency and average cost taken from navigation
 * arguments. Each web socket connection asks a dedicated store for flow data, and a disconnect or
 * clearing of the view model releases it. States from that store are collected in a coroutine,
 * consecutive equal ones are dropped, and render puts ready-state flows into the data provider's
 * socket holder before passing the state to the change reducers. The resulting view object flow is
 * mapped into a read-only UI model exposed as a StateFlow.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.averageCost.AverageCostAction
import com.fenrolix.order.domain.averageCost.AverageCostReadyState
import com.fenrolix.order.domain.averageCost.AverageCostState
import com.fenrolix.order.domain.averageCost.DisposeAverageCostFlowDataAction
import com.fenrolix.order.domain.averageCost.RequestAverageCostFlowDataAction
import com.fenrolix.order.entities.averageCost.AverageCostVO
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

@HiltViewModel
class AverageCostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    private val averageCostStore: Store2<AverageCostState, AverageCostAction>,
) : SubscribeViewModel(store), WebSocketTopicRequester {

    /**
     * A missing argument becomes an empty string, so every dispatched action still carries all
     * three fields.
     */
    private val symbol = savedStateHandle.get<String>(NavigationParamKey.Symbol.key) ?: ""
    private val currency = savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: ""
    private val averageCost = savedStateHandle.get<String>(NavigationParamKey.AverageCost.key) ?: ""

    val dataProvider: ViewModelDataProvider<AverageCostVO, AverageCostViewModelFlowHolder> = DataProvider(
        initialVO = AverageCostVO.empty,
        socketFlowHolder = AverageCostViewModelFlowHolder.empty,
        changeReducers = AverageCostChangeReducer.reducers,
    )

    /**
     * Kept so render can copy the current holder instead of building a new one.
     */
    private val socketFlow = dataProvider.socketHolderFlow

    /**
     * Lazily starts mapping at the first collector and keeps running for the life of scope. Until
     * a value arrives, collectors see AverageCostRO.empty.
     */
    val averageCostRO: StateFlow<AverageCostRO> = dataProvider.voFlow
        .map { AverageCostRO.create(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = AverageCostRO.empty
        )

    init {
        initialize()
    }

    /**
     * The hash code separates instances watching the same symbol, so two screens for one symbol
     * get different identifiers.
     */
    override val identifier: String = "${javaClass.simpleName}-${hashCode()}($symbol)"

    override suspend fun onConnected(connectedState: WebSocketConnectedState) {
        super.onConnected(connectedState)
        // a previous connection time means this is a reconnect
        val shouldRefresh = lastSocketConnectedTime != null
        averageCostStore.dispatch(
            RequestAverageCostFlowDataAction(
                symbol = symbol,
                currency = currency,
                averageCost = averageCost,
                requester = this,
                reconnect = shouldRefresh
            )
        )
        // The time is recorded only after dispatching. The first connection therefore sends
        // reconnect = false, and each later one sends true.
        lastSocketConnectedTime = Clock.System.now().epochTimeInNano()
    }

    override suspend fun onDisconnected(disconnectedState: WebSocketDisconnectedState) {
        super.onDisconnected(disconnectedState)
        // The dispose action is keyed by symbol, currency and this requester, matching the request
        // sent on connect.
        averageCostStore.dispatch(
            DisposeAverageCostFlowDataAction(
                symbol,
                currency,
                this
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The same dispose action is sent here so that clearing without a prior disconnect still
        // releases the flow data.
        averageCostStore.dispatch(
            DisposeAverageCostFlowDataAction(
                symbol,
                currency,
                this
            )
        )
    }

    override fun render(state: State): Boolean {
        // Returning false tells the caller the state was not handled. Non-ready AverageCostState
        // values skip the holder update but still reach emitChange.
        if (state !is AverageCostState) return false
        when (state) {
            is AverageCostReadyState -> {
                // copy is called with positional arguments, so these three flows replace the
                // holder's first three properties in order.
                dataProvider.emitSocketFlowHolder(
                    socketFlow.value.copy(
                        state.walletVOFlow,
                        state.spotVOFlow,
                        state.currencyDetailMapFlow
                    )
                )
            }

            else -> {}
        }
        dataProvider.emitChange(state)
        return true
    }

    /**
     * UI actions are forwarded to the store unchanged.
     */
    fun onAction(action: AverageCostAction) {
        averageCostStore.dispatch(action)
    }

    override fun initialize() {
        PrexLog.d("${getLogTag()} ${hashCode()} init")
        scope.launch {
            // This comparator matches default equality, so only states differing by equals reach
            // render.
            averageCostStore.sharedFlow
                .distinctUntilChanged { old, new ->
                    old == new
                }
                .collect { state ->
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                    render(state)
                }
        }
        // Collection is launched before the base initialization runs.
        super.initialize()
    }
}
