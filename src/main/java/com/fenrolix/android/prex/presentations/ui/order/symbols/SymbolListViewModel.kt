/*
 * Connects the symbol list screen to the Redux store. SymbolListState values from the store go
 * into a DataProvider, whose page VO flow is mapped to a SymbolListRO for the UI. When the socket
 * connects, the view model asks for symbols; when it disconnects or the view model is cleared, it
 * dispatches a clear action. initialize keys its collector so it launches only once, then
 * dispatches SymbolListInitAction before calling the base initialization.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols

import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.getLogTag
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.domain.symbolList.ClearSymbolListPublicFlowAction
import com.fenrolix.trade.domain.symbolList.RequestSymbolsPublicFlowAction
import com.fenrolix.trade.domain.symbolList.SymbolListInitAction
import com.fenrolix.trade.domain.symbolList.SymbolListLoadedState
import com.fenrolix.trade.domain.symbolList.SymbolListSelectFilterAction
import com.fenrolix.trade.domain.symbolList.SymbolListState
import com.fenrolix.trade.entities.SymbolListPageVO
import com.fenrolix.trade.entities.selected
import com.fenrolix.util.PrexLog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SymbolListViewModel @Inject constructor(store: Store<out AppState>) :
    SubscribeViewModel(store) {

    /**
     * Starts from SymbolListPageVO.empty and an empty flow holder, and is given
     * SymbolListViewReducers.changeReducers for incoming state changes.
     */
    val dataProvider: ViewModelDataProvider<SymbolListPageVO, SymbolListViewModelFlowHolder> = DataProvider(
        initialVO = SymbolListPageVO.empty,
        socketFlowHolder = SymbolListViewModelFlowHolder.empty,
        changeReducers = SymbolListViewReducers.changeReducers,
        isDelegated = { it.isScrolling },
    )
    private val socketFlow = dataProvider.socketHolderFlow
    /**
     * Lazily begins collecting at the first subscriber and keeps going while scope lives; until
     * then readers see the RO built from the empty page.
     */
    val symbolListRO = dataProvider.voFlow
        .map { SymbolListRO.Factory.create(it) }
        .stateIn(
            scope,
            SharingStarted.Lazily,
            SymbolListRO.Factory.create(SymbolListPageVO.empty)
        )


    init {
        initialize()
    }

    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)
        store.dispatch(RequestSymbolsPublicFlowAction)
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        super.onDisconnected(state)
        store.dispatch(ClearSymbolListPublicFlowAction)
    }

    override fun render(state: State): Boolean {
        return if (state is SymbolListState) {
            render(state)
        } else false
    }

    private fun render(state: SymbolListState): Boolean {
        if (state is SymbolListLoadedState) {
            // Only a loaded state supplies pSwapMapFlow; copy replaces the holder's first
            // constructor parameter and keeps its other fields.
            dataProvider.emitSocketFlowHolder(socketFlow.value.copy(state.pSwapMapFlow))
        }
        dataProvider.emitChange(state)
        // Every SymbolListState counts as handled, while the public render returns false for any
        // other state.
        return true
    }

    override fun onCleared() {
        super.onCleared()
        store.dispatch(ClearSymbolListPublicFlowAction)
    }

    fun onSortingItemSelected(index: Int) {
        val sortings = dataProvider.voFlow.value
        val selectedTag = sortings.selectedTag
        // Nothing is dispatched when the selected tag has no sorting entry or selected(index)
        // yields null.
        sortings.sortingVO.sortingMap[selectedTag]?.selected(index)?.let {
            store.dispatch(SymbolListSelectFilterAction(selectedTag, it))
        }
    }

    override fun initialize() {
        PrexLog.d("${getLogTag()} init")
        val key = name + "CategoryState"
        // Repeated initialize calls find the key already in collectors and do not launch a second
        // collector.
        if (key !in collectors) {
            val job = scope.launch {
                // Each store emission is flattened into its SymbolListState members, and
                // distinctUntilChanged skips a state equal to the one just rendered.
                store.stateEmitter.flatMapMerge { it.states.filterIsInstance<SymbolListState>().asFlow() }
                    .distinctUntilChanged()
                    .collect {
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + it)

                        render(it)
                    }
            }

            collectors[key] = job
        }

        // This runs on every initialize call, even when the collector already existed.
        dispatch(SymbolListInitAction)
        super.initialize()
    }
}
