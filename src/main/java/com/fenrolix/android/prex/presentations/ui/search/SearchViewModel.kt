/*
 * Feeds the market search screen from two stores. Search states from searchStore and auth states
 * from the app store are rendered into a DataProvider, and its page value is mapped to the
 * SearchRO state flow the view reads. A loaded search state refreshes the socket holder with its
 * pSwaps, spots and positions and adds the current regulation type. Login and logout dispatch
 * requests or clears for the private flow and metadata, and socket connection and disconnection do
 * the same for the public flow. initialize dispatches SearchInitializeAction, and both the auth
 * collector and the inherited initialize wait for the first SearchLoadedState.
 */
package com.fenrolix.android.prex.presentations.ui.search

import dagger.hilt.android.lifecycle.HiltViewModel
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.search.ClearSearchPrivateFlowAction
import com.fenrolix.trade.domain.search.ClearSearchPrivateMetadataAction
import com.fenrolix.trade.domain.search.ClearSearchPublicFlowAction
import com.fenrolix.trade.domain.search.RequestSearchPrivateFlowAction
import com.fenrolix.trade.domain.search.RequestSearchPrivateMetadataAction
import com.fenrolix.trade.domain.search.RequestSearchPublicFlowAction
import com.fenrolix.trade.domain.search.RequestSearchPublicMetadataAction
import com.fenrolix.trade.domain.search.SearchAction
import com.fenrolix.trade.domain.search.SearchInitializeAction
import com.fenrolix.trade.domain.search.SearchLoadedState
import com.fenrolix.trade.domain.search.SearchState
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.presentation.search.SearchRO
import com.fenrolix.trade.presentation.search.SearchUserAction
import com.fenrolix.trade.presentation.search.ViewChange
import com.fenrolix.trade.presentation.search.ViewChangeReducers
import com.fenrolix.trade.presentation.search.ViewModelFlowHolder
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    navDestinationMapper: NavDestinationMapper,
    private val searchStore: Store2<SearchState, SearchAction>,
) : SubscribeViewModel(store), MultiStore2ActionDispatcher<SearchAction> {
    /**
     * This is the only pair of action class and store, linking SearchAction to searchStore. The
     * same list is handed to SearchUserAction.
     */
    override val subStore2List: List<Pair<KClass<out Action>, Store2<out State, SearchAction>>> = listOf(
        SearchAction::class to searchStore,
    )

    /**
     * Starts from the empty page value and the empty socket holder, and folds in changes through
     * ViewChangeReducers. SearchPageVO::isScrolling is passed as the isDelegated predicate.
     */
    internal val dataProvider: ViewModelDataProvider<SearchPageVO, ViewModelFlowHolder> = DataProvider(
        initialVO = SearchPageVO.empty,
        socketFlowHolder = ViewModelFlowHolder.empty,
        changeReducers = ViewChangeReducers.changeReducers,
        isDelegated = SearchPageVO::isScrolling,
    )
    /**
     * Read in render(SearchState) as the base for copy, so holder fields a loaded state doesn't
     * supply keep their current values.
     */
    private val socketFlow = dataProvider.socketHolderFlow

    /**
     * Starts collecting only when it gets its first subscriber, and until then holds the RO built
     * from the empty page. logPlaceholder passes the flow through unchanged.
     */
    val searchRO: StateFlow<SearchRO> = dataProvider.voFlow.logPlaceholder().map { SearchRO.Factory.create(it) }.stateIn(
        scope,
        SharingStarted.Lazily,
        SearchRO.Factory.create(SearchPageVO.empty)
    )

    /**
     * Receives this view model, the data provider and the store list that rendering also uses.
     */
    val userAction = SearchUserAction(this, dataProvider, analyticsHelper, navDestinationMapper, subStore2List)

    /**
     * Runs after every property initializer above, so initialize can already use dataProvider,
     * socketFlow and searchRO.
     */
    init {
        initialize()
    }


    // Logs, at most once per second, when the search page would show its placeholder.
    private fun Flow<SearchPageVO>.logPlaceholder(): Flow<SearchPageVO> {
        // Launched once, when searchRO is built, and runs in scope beside the returned flow rather
        // than inside it.
        scope.launch {
            // Only the latest page in each one-second window is checked. A page passes the filter
            // if any of its three parts is empty, and the flags below record which ones.
            this@logPlaceholder
                .sample(1.toDuration(DurationUnit.SECONDS))
                .filter { it.pSwapMap.isEmpty() || it.spotMap.isEmpty() || it.sortedSymbolsVO === SortedSymbolsVO.empty }
                .collect {

                    val isPSwapMapEmpty = it.pSwapMap.isEmpty()
                    val isSPotMapEmpty = it.spotMap.isEmpty()
                    // Identity check against the shared empty instance, matching the filter, so a
                    // separately built instance that equals it counts as filled.
                    val isSortedSymbolEmpty = it.sortedSymbolsVO === SortedSymbolsVO.empty
                    PrexLog.i(
                        "Search",
                        "Market Search showPlaceHolder state = true\nisPSwapEmpty: $isPSwapMapEmpty\n" +
                                "isSPotMapEmpty: $isSPotMapEmpty\n" +
                                "isSortedSymbolEmpty: $isSortedSymbolEmpty"
                    )
                }

        }
        return this
    }

    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)
        dispatch(RequestSearchPublicFlowAction)
        // The metadata request uses the product type selected on the page at the moment of
        // connecting.
        dispatch(RequestSearchPublicMetadataAction(dataProvider.voFlow.value.selectProductType))
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        super.onDisconnected(state)
        // Only the public flow is cleared here; the private flow and metadata follow the auth
        // state instead.
        dispatch(ClearSearchPublicFlowAction)
    }

    /**
     * Returns true for the two handled state types and false for any other, which is then left
     * unrendered.
     */
    override fun render(state: State): Boolean {
        when (state) {
            is SearchState -> render(state)
            is AuthState -> render(state)
            else -> return false
        }
        return true
    }

    private fun render(state: SearchState) {

        // Search states that are not loaded skip the socket and regulation updates but are still
        // emitted as a change below.
        if (state is SearchLoadedState) {
            // copy with positional arguments replaces the holder's first three constructor
            // properties with the loaded pSwaps, spots and positions.
            socketFlow.value.copy(
                state.pSwaps,
                state.spots,
                state.positions
            ).run {
                dataProvider.emitSocketFlowHolder(this)
            }

            // The regulation type is read from the app store at render time, not from the search
            // state.
            dataProvider.emitChange(ViewChange.ChangeRegulationType(store.state.regulationType))
        }

        dataProvider.emitChange(state)
    }

    private fun render(state: AuthState) {
        when (state) {
            is LoggedInState -> {
                // The private requests are sent for each logged-in state that gets past the
                // distinct filter, using that state's user.
                dispatch(RequestSearchPrivateFlowAction)
                dispatch(RequestSearchPrivateMetadataAction(state.user))
            }

            is LogoutState -> {
                dispatch(ClearSearchPrivateFlowAction)
                dispatch(ClearSearchPrivateMetadataAction)
            }

            else -> Unit
        }
        // Every auth state is also emitted as a page change, including those that dispatch nothing
        // above.
        dataProvider.emitChange(state)
    }

    override fun initialize() {
        scope.launch {
            // Consecutive equal search states are skipped, so an unchanged re-emission does not
            // render again.
            searchStore.sharedFlow
                .distinctUntilChanged { old, new -> old == new }
                .collect {
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                    render(it)
                }
        }

        val key = name + "AuthState"
        // The key stops a repeated initialize call from starting a second auth collector.
        if (!collectors.containsKey(key)) {
            val launch = scope.launch {
                // The sign-in's requests are answered into the loaded state that SearchInitializeAction makes.
                searchStore.sharedFlow.first { it is SearchLoadedState }
                // Each app-store emission is flattened into the AuthState entries of its states
                // list, and an auth state equal to the previous one is skipped.
                store.stateEmitter
                    .flatMapMerge { it.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                        render(it)
                    }
            }
            // Stored under the key so the check above finds it on a later call.
            collectors[key] = launch
        }

        // Dispatched after both coroutines are launched; the waits on SearchLoadedState above and
        // below rely on this action producing that state.
        dispatch(SearchInitializeAction)

        // Each dispatch is sent from its own coroutine, so the socket's requests (onConnected) wait until the init has made
        // the loaded state that their answers go into; an answer that came first was dropped and the list stayed empty.
        scope.launch {
            searchStore.sharedFlow.first { it is SearchLoadedState }
            super.initialize()
        }
    }
}
