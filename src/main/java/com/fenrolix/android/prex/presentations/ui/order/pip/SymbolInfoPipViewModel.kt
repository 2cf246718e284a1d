/*
 * Backs a picture-in-picture symbol panel: it reads the symbol from the navigation arguments, asks
 * the store to load its data, and renders matching store states into a DataProvider. Loaded states
 * hand their swap and position flows to the provider as a flow holder and then apply the state as
 * a change. The resulting VO stream is mapped to a UI-facing RO StateFlow. Clearing the view model
 * dispatches the init action back to the store.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.symbolInfoPip.InitSymbolInfoPipAction
import com.fenrolix.android.domain.domain.symbolInfoPip.RequestSymbolInfoPipAction
import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipDataLoadedState
import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipState
import com.fenrolix.android.entities.order.pip.SymbolInfoPipVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SymbolInfoPipViewModel @Inject constructor(
    store: Store<out AppState>,
    savedStateHandle: SavedStateHandle,
    private val analyticsHelper: AnalyticsHelper,
) : VOProvider<SymbolInfoPipVO>, SubscribeViewModel(store = store) {

    override val dataProvider: ViewModelDataProvider<SymbolInfoPipVO, SymbolInfoPipViewModelFlowHolder> = DataProvider(
        initialVO = SymbolInfoPipVO.empty,
        socketFlowHolder = SymbolInfoPipViewModelFlowHolder.empty,
        changeReducers = SymbolInfoPipChangeReducers.changeReducers,
    )

    /**
     * Read on first use, which is the dispatch in init; if the argument is missing, orEmpty gives
     * an empty symbol, and that is still dispatched and sent with analytics.
     */
    private val symbol by lazy {
        savedStateHandle.get<String>(NavigationParamKey.Symbol.key).orEmpty()
    }

    /**
     * Starts with the empty RO, and keeps the upstream alive for 5 seconds after the last
     * collector leaves, so a quick resubscribe does not restart it.
     */
    internal val ro: StateFlow<SymbolInfoPipRO> = dataProvider.voFlow.map { SymbolInfoPipRO.fromVO(it) }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = SymbolInfoPipRO.empty,
    )

    init {
        // Start collecting SymbolInfoPipState from the store once per view model
        val collectorKey = name + SymbolInfoPipState.name
        // The key joins this view model's name with the state name, so a second launch under the
        // same key is skipped.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // Each AppState may hold several SymbolInfoPipState instances; flatMapMerge emits
                // them one by one, and distinctUntilChanged drops an equal repeat.
                this@SymbolInfoPipViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<SymbolInfoPipState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Dispatched on every construction, even when the collector already existed.
        store.dispatch(RequestSymbolInfoPipAction(symbol = symbol))
    }

    internal fun onPipModeEntered() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PiPModeEnabled,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
            )
        )
    }

    /**
     * Returns false for any state that is not a SymbolInfoPipState.
     */
    override fun render(state: State): Boolean {
        if (state is SymbolInfoPipState) {
            return render(state)
        }
        return false
    }

    private fun render(state: SymbolInfoPipState): Boolean {
        when (state) {
            is SymbolInfoPipDataLoadedState -> {
                dataProvider.emitSocketFlowHolder(
                    SymbolInfoPipViewModelFlowHolder(
                        pSwapFlow = state.pswapsFlow,
                        positionMapFlow = state.positionMapFlow,
                    )
                )
                dataProvider.emitChange(state)
            }
            else -> {}
        }
        // True for every SymbolInfoPipState, including ones that change nothing.
        return true
    }

    override fun onCleared() {
        // The dispatch runs before the base class's onCleared.
        dispatch(InitSymbolInfoPipAction)
        super.onCleared()
    }
}
