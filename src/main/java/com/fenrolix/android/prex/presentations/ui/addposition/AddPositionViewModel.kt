/*
 * Connects an add-position store and a data provider to a web-socket lifecycle. Each connect
 * dispatches a request for position, margin, swap and pending-order flows, and each disconnect or
 * clear dispatches a matching dispose action. States from addPositionStore's sharedFlow pass
 * through render, which copies ready-state flows into the provider's socket holder and then emits
 * the state as a change. The provider's VO flow is mapped to addPositionRO for observers. The init
 * block runs initialize, which starts collecting states before calling the superclass initialize
 * and then emits an Initialized change.
 */
package com.fenrolix.android.prex.presentations.ui.addposition

import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.addposition.AddPositionAction
import com.fenrolix.order.domain.addposition.AddPositionReadyState
import com.fenrolix.order.domain.addposition.AddPositionState
import com.fenrolix.order.domain.addposition.DisposeAddPositionFlowDataAction
import com.fenrolix.order.domain.addposition.RequestAddPositionFlowDataAction
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.presentation.addPosition.AddPositionChange
import com.fenrolix.order.presentation.addPosition.AddPositionChangeReducer
import com.fenrolix.order.presentation.addPosition.AddPositionViewModelFlowHolder
import com.fenrolix.util.PrexLog

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock

/**
 * The Factory supplies symbol, positionId and orderAttributionType when the view model is created,
 * and Hilt injects the remaining constructor parameters.
 */
@HiltViewModel(assistedFactory = AddPositionViewModel.Factory::class)
class AddPositionViewModel
    @AssistedInject
    constructor(
        store: Store<out AppState>,
        internal val addPositionStore: Store2<AddPositionState, AddPositionAction>,
        internal val analyticsHelper: AnalyticsHelper,
        internal val timeHelper: TimeHelper,
        @Assisted("symbol") private val symbol: String,
        @Assisted("positionId") val positionId: String,
        @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType,
    ) : SubscribeViewModel(store), WebSocketTopicRequester {
        // The provider starts from an empty VO and an empty flow holder, and
        // AddPositionChangeReducer.reducers fold each emitted change into the VO.
        val dataProvider: ViewModelDataProvider<AddPositionControllerVO, AddPositionViewModelFlowHolder> =
            DataProvider(
                initialVO = AddPositionControllerVO.empty,
                socketFlowHolder = AddPositionViewModelFlowHolder.empty,
                changeReducers = AddPositionChangeReducer.reducers,
            )
        private val socketFlow = dataProvider.socketHolderFlow
        // With SharingStarted.Lazily, mapping starts at the first subscriber and then stays active
        // in scope, and readers see AddPositionRO.empty until the first mapped value arrives.
        internal val addPositionRO: StateFlow<AddPositionRO> =
            dataProvider.voFlow
                .map { it.ro() }
                .stateIn(scope, SharingStarted.Lazily, AddPositionRO.empty)

        // This block is declared after dataProvider, socketFlow and addPositionRO, so those are
        // already assigned when initialize uses them.
        init {
            initialize()
        }

        override suspend fun onConnected(state: WebSocketConnectedState) {
            super.onConnected(state)
            // On the first call, lastSocketConnectedTime is null, so reconnect is false; it
            // becomes true only after a previous onConnected has stored a time.
            addPositionStore.dispatch(
                RequestAddPositionFlowDataAction(
                    userId = store.state.user.userId,
                    positionId = positionId,
                    symbol = symbol,
                    requester = this,
                    reconnect = lastSocketConnectedTime != null
                )
            )
            // The time is stored after the dispatch so that the reconnect check above sees the
            // value from the previous connection.
            lastSocketConnectedTime = Clock.System.now().epochTimeInNano()
        }

        override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
            super.onDisconnected(state)
            // The dispose action uses the same requester and symbol that the request action used.
            addPositionStore.dispatch(DisposeAddPositionFlowDataAction(this, symbol))
        }

        override fun onCleared() {
            super.onCleared()
            // This dispatch also releases the requested flows when the view model is cleared while
            // the socket is still connected.
            addPositionStore.dispatch(DisposeAddPositionFlowDataAction(this, symbol))
        }

        // Returns false for states that are not AddPositionState and true for all others. A ready
        // state updates the flow holder before the change is emitted.
        override fun render(state: State): Boolean {
            if (state !is AddPositionState) {
                return false
            }
            if (state is AddPositionReadyState) {
                // copy keeps every other field of the current holder and replaces only the five
                // flows taken from the ready state.
                socketFlow.value.let {
                    dataProvider.emitSocketFlowHolder(
                        it.copy(
                            positionFlow = state.positionFlow,
                            positionMapFlow = state.positionMapFlow,
                            marginMapFlow = state.marginFlow,
                            pSwapDetailFlow = state.pSwapDetailFlow,
                            pendingOrderMapFlow = state.pendingOrderMapFlow,
                        )
                    )
                }
            }
            dataProvider.emitChange(state)
            return true
        }

        override fun initialize() {
            PrexLog.d(
                "AddPosition",
                "symbol: $symbol, positionId: $positionId",
                methodName = "${hashCode()} initiallized"
            )
            // States are collected in scope. distinctUntilChanged with equality skips a state
            // equal to the previous one, so render runs once per distinct consecutive state.
            scope.launch {
                addPositionStore
                    .sharedFlow
                    .distinctUntilChanged { a, b -> a == b }
                    .collect { newState ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $newState")
                        render(newState)
                    }
            }
            super.initialize()
            // This change passes positionId and orderAttributionType to the reducers after the
            // superclass initialization has run.
            dataProvider.emitChange(AddPositionChange.Initialized(positionId, orderAttributionType))
        }

        @AssistedFactory
        interface Factory {
            fun create(
                @Assisted("symbol") symbol: String,
                @Assisted("positionId") positionId: String,
                @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType,
            ): AddPositionViewModel
        }

        // Adding the hash code keeps identifiers distinct between two instances with the same
        // symbol, for example "AddPositionViewModel-1(X)" and "AddPositionViewModel-2(X)".
        override val identifier: String = "${javaClass.simpleName}-${hashCode()}($symbol)"
    }
