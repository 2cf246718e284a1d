/*
 * Drives the profit boost landing screen from the app store. On creation it starts one collector
 * per key, which pulls each ProfitBoostLandingState out of every emitted AppState and renders it
 * by passing it to the data provider. The data provider applies these states to a
 * ProfitBoostLandingVO through the change reducers, and ro maps each VO to a render object for the
 * UI. Creation dispatches a request for landing info, and clearing dispatches the init action.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingInitAction
import com.fenrolix.android.domain.domain.profitBoostLanding.ProfitBoostLandingState
import com.fenrolix.android.domain.domain.profitBoostLanding.RequestProfitBoostLandingInfoAction
import com.fenrolix.android.entities.profitBoost.ProfitBoostLandingVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProfitBoostLandingViewModel @Inject constructor(
    store: Store<out AppState>,
    internal val savedStateHandle: SavedStateHandle,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store), VOProvider<ProfitBoostLandingVO> {
    /**
     * Starts from the empty VO with no socket flows, and each state passed to emitChange goes
     * through the listed change reducers.
     */
    override val dataProvider: ViewModelDataProvider<ProfitBoostLandingVO, ViewModelDataProvider.SocketFlowHolder> = DataProvider(
        initialVO = ProfitBoostLandingVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ProfitBoostLandingChangeReducers.changeReducers,
    )

    /**
     * Keeps the mapping active for 5 seconds after the last subscriber leaves, so a short gap does
     * not restart it. Until a VO arrives, readers see the RO built from the empty VO.
     */
    internal val ro: StateFlow<ProfitBoostLandingRO> = dataProvider.voFlow
        .map(ProfitBoostLandingRO.Factory::create)
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000L),
            ProfitBoostLandingRO.Factory.create(ProfitBoostLandingVO.empty)
        )

    internal val userAction = ProfitBoostLandingUserAction(
        storeProvider = this,
        voProvider = this,
        analyticsHelper = analyticsHelper,
    )

    /**
     * Returns true only for a ProfitBoostLandingState, which is handed to the data provider; any
     * other state is left unhandled.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is ProfitBoostLandingState -> render(state)
            else -> false
        }
    }

    private fun render(state: ProfitBoostLandingState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    init {
        val model: BaseViewModel = this
        // One collector per view model and state type
        val key = name + ProfitBoostLandingState.name
        // When a job is already stored under this key, no second collector is launched, so states
        // are not rendered twice.
        if (!collectors.containsKey(key)) {
            val job = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<ProfitBoostLandingState>().asFlow()
                    }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        // model is typed as BaseViewModel, so this call goes through the public
                        // render(State) override.
                        model.render(state)
                    }
            }
            collectors[key] = job
        }
        dispatch(
            RequestProfitBoostLandingInfoAction
        )
    }

    override fun onCleared() {
        // Dispatched before the base class cleanup runs.
        dispatch(ProfitBoostLandingInitAction)
        super.onCleared()
    }
}
