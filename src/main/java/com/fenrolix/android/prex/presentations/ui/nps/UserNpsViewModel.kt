/*
 * Turns NPS state from the app store into a UI read object. On construction, the view model
 * subscribes to the store's state stream, keeps only NpsState entries, skips consecutive equal
 * ones and passes each to render. render forwards it to the data provider through emitChange, and
 * the provider's voFlow is mapped into userNpsRO. RequestNpsFormInfoAction is dispatched after the
 * collector job has been launched.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.nps.NpsState
import com.fenrolix.android.domain.domain.nps.RequestNpsFormInfoAction
import com.fenrolix.android.entities.nps.UserNpsVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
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
class UserNpsViewModel @Inject constructor(
    store: Store<out AppState>
): BaseViewModel(store) {
    val userNpsViewModelDataProvider = DataProvider(
        initialVO = UserNpsVO.empty(),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = UserNpsViewChangeReducers.changeReducers
    )

    /**
     * stateIn seeds the flow from the provider's current value, so userNpsRO holds an object
     * before anyone collects; Lazily starts the mapping at the first subscriber.
     */
    val userNpsRO = userNpsViewModelDataProvider.voFlow.map {
        UserNpsRO.fromVO(it)
    }.stateIn(viewModelScope, SharingStarted.Lazily, UserNpsRO.fromVO(userNpsViewModelDataProvider.voFlow.value))

    val userAction = UserNpsUserAction(viewModel = this)

    init {
        // Collect NpsState updates from the store once per view model
        val collectorKey = name + "NpsState"
        // The key check stops a second collector from being launched under the same key.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // Each AppState expands into its NpsState entries; an AppState without one emits
                // nothing. Equal successive states are dropped by equals.
                this@UserNpsViewModel.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<NpsState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state as State)
                    }
            }
            // Storing the job makes the key check above see this collector.
            collectors[collectorKey] = job
        }
        dispatch(RequestNpsFormInfoAction)
    }

    override fun render(state: State): Boolean {
        if (state is NpsState) {
            // The smart cast to NpsState selects the private overload, so this is not recursion.
            return render(state)
        }
        return false
    }

    private fun render(state: NpsState): Boolean {
        userNpsViewModelDataProvider.emitChange(state)
        return true
    }
}
