/*
 * Drives the recurring history screen by keeping a RecurringHistoryPageVO in step with the store.
 * Matching store states go through render into the data provider, whose change reducers fold each
 * one into the VO. The ro flow maps every VO into a RecurringHistoryPageRO for the UI.
 * Construction starts the store listeners and dispatches the init and public metadata requests,
 * and clearing the view model dispatches the clear action.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryClearAction
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryInitAction
import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryState
import com.fenrolix.android.domain.domain.recurring.history.RequestRecurringHistoryPublicMetaDataAction
import com.fenrolix.android.domain.domain.recurring.list.RecurringListState
import com.fenrolix.android.entities.recurring.history.RecurringHistoryPageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RecurringHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {
    /**
     * A missing navigation argument does not throw here; the fallback value is still used to build
     * the empty VO and passed to every dispatched action.
     */
    val currency: String = savedStateHandle.get<String>(NavigationParamKey.Currency.key).orEmpty()
    val recurringId: String = savedStateHandle.get<String>(NavigationParamKey.RecurringId.key).orEmpty()

    /**
     * There is no socket stream, and isDelegated always returns false; how each store state
     * changes the VO is decided entirely by ViewChangeReducers.changeReducers.
     */
    val dataProvider: ViewModelDataProvider<RecurringHistoryPageVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = RecurringHistoryPageVO.empty(currency, recurringId),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false }
        )

    /**
     * With SharingStarted.Lazily, mapping starts at the first subscriber and then runs for as long
     * as the scope lives. The initial value is built from the same empty VO, so the UI has data
     * before the first emission.
     */
    val ro: StateFlow<RecurringHistoryPageRO> = dataProvider.voFlow.map {
        RecurringHistoryPageRO.Factory.create(it)
    }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = RecurringHistoryPageRO.Factory.create(
            RecurringHistoryPageVO.empty(currency, recurringId)
        )
    )
    /**
     * User actions act on the same data provider that backs ro.
     */
    val userAction = this.historyUserAction(dataProvider, analyticsHelper)

    init {
        // Each state type is collected at most once per view model, keyed by name and state type
        val listStateKey = name + "RecurringListState"
        if (!collectors.containsKey(listStateKey)) {
            // flatMapMerge flattens each AppState's states list and keeps only RecurringListState
            // entries. The equality check then drops repeats, so a store emission with an
            // unchanged list state causes no render.
            collectors[listStateKey] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<RecurringListState>().asFlow() }
                    .distinctUntilChanged { previous, next -> previous == next }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        // The cast sends the state through the public render, which picks the
                        // typed overload by runtime type.
                        render(state as State)
                    }
            }
        }
        val historyStateKey = name + "RecurringHistoryState"
        if (!collectors.containsKey(historyStateKey)) {
            // Same pipeline as above, for history states.
            collectors[historyStateKey] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<RecurringHistoryState>().asFlow() }
                    .distinctUntilChanged { previous, next -> previous == next }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state as State)
                    }
            }
        }
        // Both requests carry the ids read from navigation arguments.
        dispatch(RecurringHistoryInitAction(currency, recurringId))
        dispatch(RequestRecurringHistoryPublicMetaDataAction(currency, recurringId))
    }

    /**
     * Returns true only for the two state types this screen handles and false for any other.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is RecurringHistoryState -> render(state)
            is RecurringListState -> render(state)
            else -> false
        }
    }

    private fun render(state: RecurringHistoryState): Boolean {
        // The data provider applies the matching change reducer to update the VO.
        dataProvider.emitChange(state)
        return true
    }

    private fun render(state: RecurringListState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    override fun onCleared() {
        // The clear action is dispatched before the base class cleanup runs.
        dispatch(RecurringHistoryClearAction)
        super.onCleared()
    }
}
