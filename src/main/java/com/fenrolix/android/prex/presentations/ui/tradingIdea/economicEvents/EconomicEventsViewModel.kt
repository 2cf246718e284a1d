/*
 * Bridges the app-wide store's economic-events state into a page model for the UI. On creation it
 * subscribes to EconomicEventsState, then dispatches an init action and a public metadata request.
 * Each matching state is handed to the data provider, whose value flow is mapped into a StateFlow
 * of render objects, and user actions are built over the same provider. On teardown a clear action
 * is dispatched before the base cleanup runs.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsClearAction
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsInitAction
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsState
import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.RequestEconomicEventsPublicMetaDataAction
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsPageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EconomicEventsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    /**
     * Starts from the empty page value, has no socket source and is never delegated. Incoming
     * store states are turned into page changes by ViewChangeReducers.
     */
    val dataProvider: ViewModelDataProvider<EconomicEventsPageVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = EconomicEventsPageVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers,
        isDelegated = { false },
    )

    /**
     * SharingStarted.Lazily starts collecting only when the first subscriber arrives and keeps
     * running until scope ends. The initial value is built from the same empty page, so readers
     * see a consistent page before any state arrives.
     */
    val ro: StateFlow<EconomicEventsPageRO> = dataProvider.voFlow.map {
        EconomicEventsPageRO.create(it)
    }.stateIn(
        scope,
        started = SharingStarted.Lazily,
        initialValue = EconomicEventsPageRO.create(EconomicEventsPageVO.empty)
    )

    val userAction: UserAction = economicEventsUserAction(dataProvider, analyticsHelper)

    /**
     * Returns true only for EconomicEventsState, which the private overload consumes. Any other
     * state yields false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is EconomicEventsState -> render(state)
            else -> false
        }
    }

    private fun render(state: EconomicEventsState) : Boolean {
        dataProvider.emitChange(state)
        return true
    }

    /**
     * Kotlin runs this block after the property initializers above it, so dataProvider and ro
     * already exist when the first state is rendered.
     */
    init {
        collectState<EconomicEventsState>()
        dispatch(EconomicEventsInitAction)
        dispatch(RequestEconomicEventsPublicMetaDataAction())
    }

    override fun onCleared() {
        dispatch(EconomicEventsClearAction)
        super.onCleared()
    }
}
