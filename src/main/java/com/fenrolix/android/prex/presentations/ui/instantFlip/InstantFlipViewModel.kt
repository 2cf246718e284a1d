/*
 * Holds the instant-flip screen state for one position and symbol, driven by a Redux-style store.
 * On creation it starts a collector that passes each distinct InstantFlipState from the store to
 * render, then dispatches a request for the flip data. render resets or advances a
 * MutableStateFlow of InstantFlipVO. A ready state also starts a socket subscription that merges
 * live swap, position and account data into that same value, which the UI reads as InstantFlipRO.
 * When the view model is cleared, it dispatches an action that clears the flip data for its
 * symbol.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.adjustasset.ClearInstantFlipDataAction
import com.fenrolix.android.domain.domain.adjustasset.FlipCompletedState
import com.fenrolix.android.domain.domain.adjustasset.FlipErrorState
import com.fenrolix.android.domain.domain.adjustasset.FlipInitState
import com.fenrolix.android.domain.domain.adjustasset.FlipReadyState
import com.fenrolix.android.domain.domain.adjustasset.FlipRequestLoadingState
import com.fenrolix.android.domain.domain.adjustasset.InstantFlipState
import com.fenrolix.android.domain.domain.adjustasset.RequestInstantFlipDataFlowAction
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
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
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InstantFlipViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    @Assisted("positionId") private val positionId: String,
    @Assisted("symbol") private val symbol: String,
    @Assisted("orderAttributionType") private val orderAttributionType: OrderAttributionType,
    override val timeHelper: TimeHelper
) : SubscribeViewModel(store), InstantFlipUserAction, WebSocketTopicRequester {
    override val identifier: String = "InstantFlipViewModel"

    /**
     * The Assisted names must match the constructor's, because positionId and symbol are both
     * Strings and would otherwise be indistinguishable.
     */
    @AssistedFactory
    interface InstantViewModelAssistedFactory {
        fun create(
            @Assisted("positionId") positionId: String,
            @Assisted("symbol") symbol: String,
            @Assisted("orderAttributionType") orderAttributionType: OrderAttributionType,
        ): InstantFlipViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and builds an InstantFlipViewModel from the
         * captured arguments on every create call.
         */
        fun provideFactory(
            assistedFactory: InstantViewModelAssistedFactory,
            positionId: String,
            symbol: String,
            orderAttributionType: OrderAttributionType,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast only holds when the requested class is InstantFlipViewModel or one of
                // its supertypes.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(positionId, symbol, orderAttributionType) as T
                }
            }
    }

    private val _instantFlipVO = MutableStateFlow(InstantFlipVO.empty())
    /**
     * Lazily starts mapping at the first collector and keeps it running for viewModelScope's
     * lifetime, and the initial value is derived from the current VO.
     */
    val instantFlipRO: StateFlow<InstantFlipRO> = _instantFlipVO.map(InstantFlipRO::create)
        .stateIn(viewModelScope, SharingStarted.Lazily, InstantFlipRO.create(_instantFlipVO.value))
    /**
     * A synchronous snapshot of the latest VO, for callers that read instead of collect.
     */
    override val instantFlipVO: InstantFlipVO
        get() = _instantFlipVO.value

    /**
     * Kept so that a later ready state cancels the previous socket collection instead of running a
     * second one beside it.
     */
    private var subscribeSocketFlowJob: Job? = null

    init {
        initialize()
    }

    override fun onCleared() {
        dispatch(ClearInstantFlipDataAction(this, symbol))
        super.onCleared()
    }

    override fun render(state: State): Boolean {
        // Returns false for states this screen does not handle and true for every
        // InstantFlipState.
        if (state !is InstantFlipState) return false
        when (state) {
            // The init, completed and error states all reset to an empty VO, while ready and
            // loading build on the previous value.
            FlipInitState -> {
                _instantFlipVO.update { InstantFlipVO.empty() }
            }
            is FlipReadyState -> {
                _instantFlipVO.update {
                    it.ready(state.instrumentVO, state.doNotShowPreviewChecked, state.positionId, state.lossProtectionVO, orderAttributionType)
                }
                // Each ready state restarts the socket subscription with the flows it carries.
                subscribeSocketFlow(state.pSwapFlow, state.positionFlow, state.wsAccountMapFlow)
            }
            FlipRequestLoadingState -> {
                _instantFlipVO.update { it.instantFlipRequestLoading() }
            }
            is FlipCompletedState -> {
                _instantFlipVO.update { InstantFlipVO.empty() }
            }
            is FlipErrorState -> {
                _instantFlipVO.update { InstantFlipVO.empty() }
            }
        }
        return true
    }

    private fun subscribeSocketFlow(
        pSwapFlow: Flow<PSwapVO>,
        positionFlow: Flow<PositionVO>,
        wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>
    ) {
        subscribeSocketFlowJob?.cancel()
        subscribeSocketFlowJob = viewModelScope.launch {
            // Only the current user's account entry of the socket map is used
            val wsAccountFlow = wsAccountMapFlow.mapNotNull { map -> map[store.state.user.accountId] }
            // combine waits until all three flows have emitted once, then emits on every new value
            // from any of them, paired with the latest of the others. Because maps without the
            // current account are dropped above, nothing updates until that account's entry
            // appears.
            combine(pSwapFlow, positionFlow, wsAccountFlow,) { pswapVO, positionVO, wsPrivateAccountVO ->
                Triple(pswapVO, positionVO, wsPrivateAccountVO)
            }.collect { (pswapVO, positionVO, wsPrivateAccountVO) ->
                _instantFlipVO.update { vo ->
                    vo.copyWithSocketData(pswapVO, positionVO, wsPrivateAccountVO)
                }
            }
        }
    }

    override fun initialize() {
        // Keyed so that a repeated initialize does not launch a second store collector.
        val jobKey = name + "InstantFlipState"
        if (!collectors.containsKey(jobKey)) {
            val job = scope.launch {
                // Each store emission's state list is flattened into single states, and only
                // InstantFlipState ones are kept. distinctUntilChanged then skips a state equal to
                // the one just rendered, so two identical ready states in a row render once and
                // restart the socket only once.
                store.stateEmitter.flatMapMerge { it.states.filterIsInstance<InstantFlipState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors[jobKey] = job
        }
        val user = store.state.user
        // Asks for this position's flip data using the current user, and the results come back as
        // InstantFlipState through the collector above.
        dispatch(RequestInstantFlipDataFlowAction(this, positionId, symbol, user))
        super.initialize()
    }
}
