/*
 * Drives the earn history screen by feeding store states through a DataProvider and exposing the
 * result as a render-object StateFlow. On creation, it starts one collector that pulls
 * EarnHistoryState out of each app state and hands it to render. Render emits the state into the
 * provider, where the reducers fold it into the VO. Every VO is then mapped to an EarnHistoryRO
 * for the UI. Creation ends by dispatching an initialize action built from the navigation
 * arguments.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryInitializeAction
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryState
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryDefaultCurrencies
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class EarnHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    internal val analyticsHelper: AnalyticsHelper,
    deviceHelper: DeviceHelper,
) : BaseViewModel(store) {

    /**
     * Starts from an empty VO, uses no socket flows, and is never delegated. It is declared before
     * init, so it already exists when the collector starts calling render.
     */
    val dataProvider: ViewModelDataProvider<EarnHistoryVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = EarnHistoryVO.empty(),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = EarnHistoryViewChangeReducers.changeReducers,
        isDelegated = { false },
    )

    /**
     * Every collected state is forwarded to the provider unchanged. The result is always false.
     */
    override fun render(state: State): Boolean {
        updateEarnHistoryVO(state)
        return false
    }

    private fun updateEarnHistoryVO(change: Any) {
        dataProvider.emitChange(change)
    }

    val userAction: EarnHistoryUserAction = EarnHistoryUserAction(deviceHelper)

    /**
     * With Lazily, the mapping starts at the first subscriber. Until the first VO arrives,
     * subscribers see the RO built from an empty VO.
     */
    internal val earnHistoryRO: StateFlow<EarnHistoryRO> = dataProvider.voFlow
        .map {
            EarnHistoryRO.create(it)
        }
        .stateIn(scope, SharingStarted.Lazily, EarnHistoryRO.create(EarnHistoryVO.empty()))

    init {
        // Start collecting EarnHistoryState changes only once per view model
        val collectorKey = name + "EarnHistoryState"
        // The key guard keeps a second collector from being launched under the same name. Without
        // it, each state would be rendered twice.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // Each EarnHistoryState found in an app state becomes its own emission. One equal
                // to the previous emission is dropped, so changes elsewhere in the app state don't
                // re-render this screen.
                this@EarnHistoryViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<EarnHistoryState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Falls back to the default currency list when the argument is absent.
        val currencies = savedStateHandle.get<Array<String>>(NavigationParamKey.EarnHistoryCurrencies.key) ?: EarnHistoryDefaultCurrencies
        // Stays null when no currency was passed, and is handed on as is.
        val selectedCurrency = savedStateHandle.get<String>(NavigationParamKey.SelectedEarnHistoryCurrency.key)
        // Dispatched on every construction, even when the guard above skipped launching a
        // collector.
        dispatch(
            EarnHistoryInitializeAction(
                currencies = currencies,
                selectedCurrency = selectedCurrency,
            )
        )
    }

}
