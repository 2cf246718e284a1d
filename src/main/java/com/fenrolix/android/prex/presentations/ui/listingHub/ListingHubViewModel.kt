/*
 * Acts as the view model for a listing hub screen, turning Redux store states into a page model
 * for the UI. It collects ListingHubState and AuthState from the store and hands each to
 * dataProvider as a change; a loaded state also refreshes the socket holder with its perpetual
 * swap and spot data. listingHubRO maps the provider's VO flow into a StateFlow of ListingHubRO.
 * Along the way, side collectors request fresh metadata when new listings appear and send a single
 * page view event. WebSocket connect requests the public flow, and disconnect resets the socket
 * holder to empty.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import dagger.hilt.android.lifecycle.HiltViewModel
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.listingHub.ListingHubInitializeAction
import com.fenrolix.trade.domain.listingHub.ListingHubLoadedState
import com.fenrolix.trade.domain.listingHub.ListingHubPageViewAction
import com.fenrolix.trade.domain.listingHub.ListingHubState
import com.fenrolix.trade.domain.listingHub.RequestListingHubPublicFlowAction
import com.fenrolix.trade.domain.listingHub.RequestListingHubPublicMetadataAction
import com.fenrolix.trade.entities.ListingHubPageVO
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ListingHubViewModel @Inject constructor(
    internal val analyticsHelper: AnalyticsHelper,
    store: Store<out AppState>
) : SubscribeViewModel(store) {

    val dataProvider: ViewModelDataProvider<ListingHubPageVO, ListingHubViewModelFlowHolder> = DataProvider(
        initialVO = ListingHubPageVO.empty,
        socketFlowHolder = ListingHubViewModelFlowHolder.empty,
        changeReducers = ListingHubViewChangeReducers.changeReducers,
        isDelegated = { it.isScrolling }
    )

    private val socketFlow = dataProvider.socketHolderFlow

    /**
     * trackListing and trackROReady launch their collectors when this property is built, so they
     * start at construction even though stateIn shares the mapped flow only lazily.
     */
    internal val listingHubRO: StateFlow<ListingHubRO> = dataProvider.voFlow
        .trackListing()
        .map { ListingHubRO.create(it) }
        .trackROReady()
        .stateIn(
            scope = scope,
            initialValue = ListingHubRO.create(ListingHubPageVO.empty),
            started = SharingStarted.Lazily
        )

    val userAction: ListingHubUserAction = ListingHubUserAction(
        this,
        analyticsHelper,
        dataProvider
    )

    /**
     * Kotlin runs initializers in declaration order, so dataProvider, listingHubRO and userAction
     * already exist when initialize runs here.
     */
    init {
        initialize()
    }

    // Requests fresh public metadata whenever a newly listed perpetual swap, then spot, shows up.
    private fun Flow<ListingHubPageVO>.trackListing(): Flow<ListingHubPageVO> {
        // also returns the receiver unchanged; the two launches are extra subscribers to the same
        // VO flow.
        return also {
            scope.launch {
                // transformLatest cancels the previous emitAll when a new page VO arrives, so only
                // the latest page's newlyListedPSwap flow is followed.
                it.transformLatest { listingHubPageVO ->
                        emitAll(listingHubPageVO.newlyListedPSwap)
                    }
                    .filter { !it.isEmpty }
                    .collect { dispatch(RequestListingHubPublicMetadataAction) }
            }
            scope.launch {
                it.transformLatest { listingHubPageVO ->
                    emitAll(listingHubPageVO.newlyListedSpot)
                }
                    .filter { !it.isEmpty }
                    .collect { dispatch(RequestListingHubPublicMetadataAction) }
            }
        }
    }

    // Sends the page view event once the first non-empty RO is available.
    private fun Flow<ListingHubRO>.trackROReady(): Flow<ListingHubRO> {
        return also {
            scope.launch {
                // first suspends until a non-empty RO arrives and then finishes, so this coroutine
                // dispatches the page view at most once per view model.
                val availableRO = it.first { ro -> !ro.isEmpty }
                // When there is no top upcoming listing, no page view action is sent at all.
                availableRO.topUpcomingListing?.let { topUpcomingListing ->
                    val statusLabel = when {
                        // A remaining time of zero or less, for example Duration.ZERO, selects the
                        // first label.
                        topUpcomingListing.remainingTime <= Duration.ZERO -> "Final finishes...Listing soon"
                        else -> "Until listing"
                    }
                    availableRO.upcomingListings
                        .map { it.symbol }
                        .let { symbols ->
                            ListingHubPageViewAction(
                                topUpcomingListing.symbol,
                                statusLabel,
                                symbols
                            )
                        }.let { dispatch(it) }
                }
            }
        }
    }

    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)

        // The public flow is requested only after the superclass has handled the connection.
        dispatch(RequestListingHubPublicFlowAction)
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        super.onDisconnected(state)

        // Dropping the socket holder back to empty clears the swap and spot data left from the
        // lost connection.
        dataProvider.emitChange(ListingHubViewModelFlowHolder.empty)
    }

    /**
     * Returns true only for the two state types handled here; any other state returns false.
     */
    override fun render(state: State): Boolean {
        return when(state) {
            is ListingHubState -> render(state)
            is AuthState -> render(state)
            else -> false
        }
    }

    private fun render(state: ListingHubState): Boolean {
        if (state is ListingHubLoadedState) {
            // copy replaces its first two positional values with the loaded pSwaps and spots and
            // keeps the rest of the current holder.
            dataProvider.emitSocketFlowHolder(
                socketFlow.value.copy(
                    state.pSwaps,
                    state.spots
                )
            )
        }
        // Every ListingHubState, loaded or not, is also passed on as a change.
        dataProvider.emitChange(state)
        return true
    }

    private fun render(state: AuthState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    override fun initialize() {
        // Keying the collector by view model name and state name keeps a repeated initialize call
        // from launching a second collector.
        val listingHubKey = name + ListingHubState.name
        if (!collectors.containsKey(listingHubKey)) {
            collectors[listingHubKey] = scope.launch {
                // For each store emission, every ListingHubState in its states list is flattened
                // into one stream, and equal consecutive states are skipped.
                store.stateEmitter.flatMapMerge { it.states.filterIsInstance<ListingHubState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render ${it}")
                        render(it as State)
                    }
            }
        }
        val authKey = name + "AuthState"
        if (!collectors.containsKey(authKey)) {
            collectors[authKey] = scope.launch {
                store.stateEmitter.flatMapMerge { it.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render ${it}")
                        render(it as State)
                    }
            }
        }
        // Both actions are dispatched only after the collectors are registered, and
        // super.initialize runs last.
        dispatch(ListingHubInitializeAction)
        dispatch(RequestListingHubPublicMetadataAction)

        super.initialize()
    }
}
