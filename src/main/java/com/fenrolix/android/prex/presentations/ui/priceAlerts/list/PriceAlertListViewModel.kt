/*
 * Backs a price-alert list screen for one symbol by bridging a Redux-style store to a stream of
 * view objects. Store emissions are narrowed to PriceAlertListState, deduplicated, and passed to a
 * DataProvider through emitChange. The DataProvider's voFlow is then mapped into ListPageRO for
 * the UI. The init block registers the collector when none exists under its key, then dispatches
 * an initialize action and a metadata request for the symbol. User interactions go through
 * userAction, which is built over the same data provider.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.domain.alert.list.PriceAlertListInitializeAction
import com.fenrolix.order.domain.alert.list.PriceAlertListState
import com.fenrolix.order.domain.alert.list.RequestPriceAlertListPublicMetaDataAction
import com.fenrolix.order.entities.PriceAlertListPageVO
import com.fenrolix.order.presentation.priceAlert.list.ListPageRO
import com.fenrolix.order.presentation.priceAlert.list.UserAction
import com.fenrolix.order.presentation.priceAlert.list.ViewChangeReducers
import com.fenrolix.order.presentation.priceAlert.list.listUserAction
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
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
@HiltViewModel(assistedFactory = PriceAlertListViewModel.Factory::class)
class PriceAlertListViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    @Assisted private val symbol: String,
) : BaseViewModel(store) {

    @AssistedFactory
    interface Factory {
        /**
         * The symbol is supplied at creation time, while the store and analytics helper come from
         * injection.
         */
        fun create(symbol: String): PriceAlertListViewModel
    }

    /**
     * Starts from an empty VO for the symbol. ViewChangeReducers decide how each emitted state
     * alters the VO.
     */
    val dataProvider: ViewModelDataProvider<PriceAlertListPageVO, ViewModelDataProvider.SocketFlowHolder> =
        DataProvider(
            initialVO = PriceAlertListPageVO.empty(symbol),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * Until the provider emits, ro holds a page built from an empty VO. Lazily starts the mapping
     * at the first subscriber and keeps it running for the scope's lifetime.
     */
    val ro: StateFlow<ListPageRO> = dataProvider.voFlow.map { ListPageRO.Factory.create(it) }
        .stateIn(scope, SharingStarted.Lazily, ListPageRO.Factory.create(PriceAlertListPageVO.empty(symbol)))

    val userAction: UserAction = listUserAction(dataProvider, analyticsHelper)

    init {
        // Collect PriceAlertListState from the store once per view model and render each distinct value
        val collectorKey = name + "PriceAlertListState"
        // The key combines the view model's name with the state type, so an existing job under it
        // prevents a second collector.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // flatMapMerge expands each AppState into its PriceAlertListState entries, so an
                // AppState with none emits nothing.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<PriceAlertListState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors[collectorKey] = job
        }
        dispatch(PriceAlertListInitializeAction)
        dispatch(RequestPriceAlertListPublicMetaDataAction(symbol))
    }

    /**
     * Only PriceAlertListState is handled and returns true. Any other state returns false.
     */
    override fun render(appState: State): Boolean = when (appState) {
        is PriceAlertListState -> render(appState)
        else -> false
    }

    private fun render(state: PriceAlertListState): Boolean {
        dataProvider.emitChange(state)
        return true
    }
}
