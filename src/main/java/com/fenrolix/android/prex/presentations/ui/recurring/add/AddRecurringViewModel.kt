/*
 * ViewModel for the add-recurring screen. It reads the currency and period from navigation
 * arguments and seeds a DataProvider with an empty page VO. It then exposes that VO to the UI as
 * StateFlows of render objects. In init it subscribes to the store's AddRecurringState entries and
 * routes each one through render into the DataProvider, then dispatches the init and metadata
 * actions. onCleared dispatches the clear action.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringClearAction
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringInitAction
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringLoadedState
import com.fenrolix.android.domain.domain.recurring.add.AddRecurringState
import com.fenrolix.android.domain.domain.recurring.add.RequestAddRecurringPublicMetaDataAction
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.add.AddRecurringPageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AddRecurringViewModel @Inject constructor(
    savedStateHandle : SavedStateHandle,
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    /**
     * Falls back to an empty string when the argument is absent; the same value seeds the initial
     * VO and both actions dispatched in init.
     */
    private val currency : String =
        savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: ""
    /**
     * Either raw argument may be null; the resulting period seeds the initial VO.
     */
    private val initialPeriod : RecurringPeriod =
        RecurringPeriod.fromParams(
            savedStateHandle.get<String>(NavigationParamKey.Period.key),
            savedStateHandle.get<String>(NavigationParamKey.Day.key),
        )
    /**
     * isDelegated always returns false, whatever VO it gets.
     */
    val dataProvider : ViewModelDataProvider<AddRecurringPageVO, AddRecurringViewModelFlowHolder> = DataProvider(
        initialVO = AddRecurringPageVO.empty(currency, initialPeriod),
        socketFlowHolder = AddRecurringViewModelFlowHolder.empty,
        changeReducers = ViewChangeReducers.changeReducers,
        isDelegated = { _: AddRecurringPageVO -> false }
    )

    /**
     * The initial value is built from the same empty VO, so ro.value is usable before the first
     * emission. Lazily starts collecting only when the first subscriber arrives.
     */
    val ro : StateFlow<AddRecurringPageRO> = dataProvider.voFlow
        .map { AddRecurringPageRO.create(it) }
        .stateIn(scope, SharingStarted.Lazily, AddRecurringPageRO.create(AddRecurringPageVO.empty(currency, initialPeriod)))

    /**
     * ro.value is read while the constructor runs, so this starts from the empty VO's
     * selectPeriodRO.
     */
    val selectPeriodRO : StateFlow<SelectRecurringPeriodRO> = ro.map { it.selectPeriodRO }
        .stateIn(scope, SharingStarted.Lazily, ro.value.selectPeriodRO)
    val previewRO : StateFlow<RecurringPreviewRO> = ro.map { it.previewRO}
        .stateIn(scope, SharingStarted.Lazily, ro.value.previewRO)

    val userAction: UserAction = this.addRecurringUserAction(dataProvider, analyticsHelper)

    /**
     * Returns false for any state that is not an AddRecurringState, so that state is reported as
     * unhandled.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is AddRecurringState -> render(state)
            else -> false
        }
    }

    private fun render(state : AddRecurringState) : Boolean {
        // Every AddRecurringState is emitted as a change; a loaded state also stores its
        // walletFlow in the flow holder.
        dataProvider.emitChange(state)

        when (state) {
            is AddRecurringLoadedState -> {
                // store flow in flow holder
                dataProvider.emitSocketFlowHolder(
                    AddRecurringViewModelFlowHolder(
                        walletFlow = state.walletFlow
                    )
                )
            }
            else -> {}
        }
        return true
    }

    override fun onCleared() {
        // Dispatches the clear action before the base class cleanup runs.
        dispatch(AddRecurringClearAction)
        super.onCleared()
    }

    init {
        val model: BaseViewModel = this
        // collect AddRecurringState updates from the store only once per collector key
        val collectorKey = "${model.name}AddRecurringState"
        // The key joins the model name and the state type, so running init again for the same name
        // does not start a second collector.
        if (!model.collectors.containsKey(collectorKey)) {
            val job = model.scope.launch {
                // flatMapMerge flattens the AddRecurringState entries of each AppState.
                // distinctUntilChanged then drops a state equal to the previous one, so render is
                // not repeated.
                model.store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<AddRecurringState>().asFlow()
                    }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        model.render(state)
                    }
            }
            model.collectors[collectorKey] = job
        }
        // Both actions carry the same currency; the init action is dispatched before the metadata
        // request.
        dispatch(AddRecurringInitAction(currency))
        dispatch(RequestAddRecurringPublicMetaDataAction(currency))
    }
}
