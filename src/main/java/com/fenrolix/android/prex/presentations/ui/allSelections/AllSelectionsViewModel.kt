/*
 * Backs the all-selections screen. Navigation arguments from the saved state seed a data provider,
 * and the view model dispatches store actions that request metadata and upcoming listings.
 * Matching AllSelectionsState and AuthState values from the store are forwarded into that
 * provider, whose page value is mapped to the render object the screen observes. Socket connect
 * and disconnect events request or clear the public flow, and clearing the view model dispatches a
 * clear action.
 */
package com.fenrolix.android.prex.presentations.ui.allSelections

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.trade.domain.allSelections.AllSelectionsClearAction
import com.fenrolix.trade.domain.allSelections.AllSelectionsInitAction
import com.fenrolix.trade.domain.allSelections.AllSelectionsLoadedState
import com.fenrolix.trade.domain.allSelections.AllSelectionsState
import com.fenrolix.trade.domain.allSelections.ClearAllSelectionsPublicFlowAction
import com.fenrolix.trade.domain.allSelections.RequestAllSelectionsPublicFlowAction
import com.fenrolix.trade.domain.allSelections.RequestAllSelectionsPublicMetadataAction
import com.fenrolix.trade.domain.allSelections.RequestAllSelectionsUpcomingListingAction
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.entities.TradeSortingOrderVO
import com.fenrolix.trade.entities.TradeSortingTypeVO
import com.fenrolix.trade.presentation.allSelection.AllSelectionsRO
import com.fenrolix.trade.presentation.allSelection.AllSelectionsUserAction
import com.fenrolix.trade.presentation.allSelection.ViewChange
import com.fenrolix.trade.presentation.allSelection.ViewChangeReducers
import com.fenrolix.trade.presentation.allSelection.ViewModelFlowHolder
import com.fenrolix.trade.presentation.allSelection.ro
import com.fenrolix.util.PrexLog

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AllSelectionsViewModel @Inject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    savedStateHandle: SavedStateHandle,
    val ttiHelper: TTIHelper,
) : SubscribeViewModel(store) {

    /**
     * The provider starts from the empty page value and an empty socket holder, and applies
     * changes through ViewChangeReducers. The isDelegated lambda reads isScrolling from each value
     * it is given.
     */
    val dataProvider = DataProvider<AllSelectionsPageVO, ViewModelFlowHolder>(
        initialVO = AllSelectionsPageVO.empty,

        socketFlowHolder = ViewModelFlowHolder.empty, changeReducers = ViewChangeReducers.changeReducers,
        isDelegated = { it.isScrolling }
    )
    /**
     * render reads the current holder from this flow and copies it, so fields it does not replace
     * keep their latest values.
     */
    private val socketFlow = dataProvider.socketHolderFlow

    /**
     * trackListing and trackTTI each launch side coroutines when this property is initialized and
     * return their receiver unchanged. Because of SharingStarted.Lazily, the mapping starts only
     * at the first subscriber, and until then readers see the render object of the empty page.
     */
    internal val allSelectionsRO = dataProvider.voFlow
        .trackListing()
        .map { it.ro() }
        .trackTTI()
        .stateIn(scope, SharingStarted.Lazily, AllSelectionsPageVO.empty.ro())

    /**
     * The user action handler shares this view model, the analytics helper and the same data
     * provider.
     */
    val userAction = AllSelectionsUserAction(this, analyticsHelper, dataProvider)

    init {

        // The key joins name and the state type. A collector is launched and registered only if
        // the collectors map has no entry for that key yet.
        val stateKey = name + "AllSelectionsState"
        if (!collectors.containsKey(stateKey)) {
            // Each emission of the store is flattened into its AllSelectionsState entries. Equal
            // consecutive states are dropped, so render runs only when the state actually changes.
            val collector = store.stateEmitter.flatMapMerge {
                it.states.filterIsInstance<AllSelectionsState>()
                    .asFlow()
            }.distinctUntilChanged { old, new -> old == new }
                .onEach { state ->
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                    render(state)
                }
                .launchIn(scope)
            collectors[stateKey] = collector
        }

        // This uses the same keyed, deduplicated pattern for AuthState, which render passes
        // straight to the data provider.
        val authStateKey = name + "AuthState"
        if (!collectors.containsKey(authStateKey)) {
            val collector = store.stateEmitter.flatMapMerge {
                it.states.filterIsInstance<AuthState>().asFlow()
            }.distinctUntilChanged { old, new -> old == new }
                .onEach { state ->
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                    render(state)
                }.launchIn(scope)
            collectors[authStateKey] = collector
        }

        // A missing product type becomes PRODUCT_TYPE_INVALID. Category and sorting arguments may
        // be null and are passed on as they are.
        val productType = (savedStateHandle.get<ProductType>(NavigationParamKey.AllSelectionsProductType.key) ?: ProductType.PRODUCT_TYPE_INVALID)
        val selectedCategory = savedStateHandle.get<SelectionType>(NavigationParamKey.AllSelectionsSelectedCategory.key)
        val selectedSortingType = savedStateHandle.get<TradeSortingTypeVO>(NavigationParamKey.AllSelectionsSelectedSortingType.key)
        val selectedSortingOrder = savedStateHandle.get<TradeSortingOrderVO>(NavigationParamKey.AllSelectionsSelectedSortingOrder.key)
        val selectedTopMoverTimeFrame = savedStateHandle.get<PriceChangeTimeFrame>(NavigationParamKey.AllSelectionsSelectedTimeFrameInTopMovers.key) ?: PriceChangeTimeFrame.None

        dataProvider.emitChange(ViewChange.SetProductType(productType))
        // A missing time frame defaults to None, so no change is emitted for it.
        if (selectedTopMoverTimeFrame != PriceChangeTimeFrame.None) {
            dataProvider.emitChange(ViewChange.SetSelectedTimeFrameInTopMovers(selectedTopMoverTimeFrame))
        }

        // The init action is dispatched before the metadata and upcoming-listing requests.
        dispatch(AllSelectionsInitAction)
        dispatch(
            RequestAllSelectionsPublicMetadataAction(
                userId = store.state.user.userId,
                productType = productType,
                initSelection = selectedCategory,
                initSortingType = selectedSortingType,
                initSortingOrder = selectedSortingOrder,
            )
        )
        dispatch(RequestAllSelectionsUpcomingListingAction)

        initialize()

    }

    /**
     * Tracking starts as soon as this extension is called during property initialization, not when
     * collection begins. The launched coroutine waits for the first render object whose
     * showPlaceHolder is false, then ends tracking. If none arrives before the scope is cancelled,
     * tracking is never ended.
     */
    private fun Flow<AllSelectionsRO>.trackTTI(): Flow<AllSelectionsRO> {
        ttiHelper.startTTITracking(TTIPage.ALL_SELECTION)
        ttiHelper.startTTITimeline(TTIPage.ALL_SELECTION, TimelineCategory.API_REQUEST_READY_TIME)
        scope.launch {
            this@trackTTI.first { !it.showPlaceHolder }
            ttiHelper.endTTITracking(TTIPage.ALL_SELECTION)
        }
        return this@trackTTI
    }

    // 신규 listing 업데이트 시 state refresh
    private fun Flow<AllSelectionsPageVO>.trackListing(): Flow<AllSelectionsPageVO> {
        // transformLatest switches to the newlyListedPSwap flow of each new page value and cancels
        // the previous inner collection. Every non-empty emission re-requests metadata with the
        // product type currently held in voFlow, without the initial selection or sorting
        // arguments, and requests upcoming listings again.
        scope.launch {
            this@trackListing.transformLatest {
                emitAll(it.newlyListedPSwap)
            }.filter {
                !it.isEmpty
            }.collect {
                dispatch(RequestAllSelectionsPublicMetadataAction(store.state.user.userId, dataProvider.voFlow.value.productType))
                dispatch(RequestAllSelectionsUpcomingListingAction)
            }
        }
        // This is the same re-request path, driven by newlyListedSpot in its own coroutine, so
        // either market can trigger a refresh on its own.
        scope.launch {
            this@trackListing.transformLatest {
                emitAll(it.newlyListedSpot)
            }.filter { !it.isEmpty }
                .collect {
                    dispatch(RequestAllSelectionsPublicMetadataAction(store.state.user.userId, dataProvider.voFlow.value.productType))
                    dispatch(RequestAllSelectionsUpcomingListingAction)
                }
        }
        return this@trackListing
    }

    override suspend fun onConnected(
        state: WebSocketConnectedState,
    ) {
        // The superclass handler runs before the public flow is requested.
        super.onConnected(state)
        dispatch(RequestAllSelectionsPublicFlowAction)
    }

    override suspend fun onDisconnected(
        state: WebSocketDisconnectedState,
    ) {
        // The superclass handler runs before the public flow data is cleared.
        super.onDisconnected(state)
        dispatch(ClearAllSelectionsPublicFlowAction)
    }

    /**
     * It returns true for the two handled state types and false for any other state.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is AllSelectionsState -> render(state)
            is AuthState -> {
                dataProvider.emitChange(state)
                true
            }

            else -> false
        }
    }

    private fun render(state: AllSelectionsState): Boolean {

        // Only the loaded state carries the pSwaps and spots flows. The holder is updated with
        // them before the state itself is emitted as a change.
        if (state is AllSelectionsLoadedState) {
            val socketFlowHolder = socketFlow.value
            dataProvider.emitSocketFlowHolder(
                socketFlowHolder.copy(
                    pSwapMapFlow = state.pSwaps,
                    spotMapFlow = state.spots,
                )
            )
        }

        // dispatch main data
        dataProvider.emitChange(state)
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // The clear action is dispatched after the superclass cleanup has run.
        dispatch(AllSelectionsClearAction)
    }
}
