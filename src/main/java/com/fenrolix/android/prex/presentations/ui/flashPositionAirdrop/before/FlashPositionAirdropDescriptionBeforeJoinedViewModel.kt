/*
 * Builds the screen model for the flash position airdrop description shown before joining, driven
 * by trade home state from the shared store. Each TradeHomeState found in an AppState emission is
 * passed to the data provider, whose VO stream is mapped into an RO flow for the view. A loaded
 * state whose join request status is Loading also dispatches a back navigation to the market page.
 * The user action object receives this view model as its store provider.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdorpDescriptionBeforeJoinedVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.trade.domain.home.TradeHomeListLoadedState
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FlashPositionAirdropDescriptionBeforeJoinedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    /**
     * Starts from the empty VO with no socket source, and receives the reducer map from
     * ViewChangeReducers, which has an entry only for TradeHomeListLoadedState.
     */
    val dataProvider: ViewModelDataProvider<FlashPositionAirdorpDescriptionBeforeJoinedVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = FlashPositionAirdorpDescriptionBeforeJoinedVO.empty,
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers,
        )

    /**
     * The mapping keeps running until 5 seconds after the last subscriber leaves, and the initial
     * value is built from the empty VO so readers get an RO before the first change arrives.
     */
    val ro = dataProvider.voFlow.map { vo ->
        FlashPositionAirdropDescriptionBeforeJoinedRO.createRO(vo = vo)
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = FlashPositionAirdropDescriptionBeforeJoinedRO.createRO(
            vo = FlashPositionAirdorpDescriptionBeforeJoinedVO.empty
        )
    )

    val userAction = FlashPositionAirdropDescriptionBeforeJoinedUserAction(
        storeProvider = this,
        savedStateHandle = savedStateHandle,
        analyticsHelper = analyticsHelper
    )

    init {
        // Start collecting TradeHomeState changes only once per view model
        val key = name + "TradeHomeState"
        // The job is stored under this key, so a second init that shares the same name and
        // collectors map does not start a duplicate collector.
        if (!collectors.containsKey(key)) {
            val job = scope.launch {
                // flatMapMerge turns each AppState emission into its TradeHomeState entries, and
                // distinctUntilChanged then drops a state equal to the one just rendered, so
                // repeated emissions with an unchanged trade home state are not rendered again.
                store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<TradeHomeState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state as State)
                    }
            }
            collectors[key] = job
        }
    }

    override fun render(state: State): Boolean {
        // Returns false for any state that is not a TradeHomeState, and true once one has been
        // handled.
        return when(state) {
            is TradeHomeState -> render(state = state)
            else -> false
        }
    }
    private fun render(state: TradeHomeState): Boolean {
        // Every TradeHomeState is sent to the data provider, even though only the loaded state has
        // a reducer, and the join status check runs after this emit.
        dataProvider.emitChange(change = state)
        when(state) {
            is TradeHomeListLoadedState -> {
                handleAfterRequestJoinFlashAirdropEvent(state.flashPositionAirdropRequestJoinStatus)
            }
            else -> {}
        }
        return true
    }

    private fun handleAfterRequestJoinFlashAirdropEvent(flashPositionAirdropRequestJoinStatus: ApiResponseStatus) {
        when(flashPositionAirdropRequestJoinStatus) {
            // Only Loading leads to navigation back to the market page, and any other status is
            // ignored here.
            ApiResponseStatus.Loading -> {
                dispatch(BackNavigateToAction(page = Page.MarketPage))
            }
            else -> {}
        }
    }
}
