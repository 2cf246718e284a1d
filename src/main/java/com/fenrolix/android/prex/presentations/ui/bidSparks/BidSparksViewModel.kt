/*
 * Reads the user's points and the auction from JSON navigation arguments, sends them to the store
 * as an init action, and collects BidSparksState from the store. Each such state is passed to
 * render(), which hands it to the data provider set up with BidSparksViewChangeReducers. The
 * provider's BidSparksVO flow is mapped to BidSparksRO for the UI. BidSparksUserAction receives
 * this view model twice, plus the analytics helper. When the view model is cleared, a clear action
 * is dispatched before the base cleanup runs.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.bidSparks.BidSparksState
import com.fenrolix.android.domain.domain.bidSparks.ClearBidSparksAction
import com.fenrolix.android.domain.domain.bidSparks.InitBidSparksAction
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.bidSparks.BidSparksVO
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.VOProvider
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
class BidSparksViewModel @Inject constructor(
    store: Store<out AppState>,
    savedStateHandle: SavedStateHandle,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store), VOProvider<BidSparksVO> {
    /**
     * Deserialized from the saved-state JSON on first access, which is the init dispatch. If the
     * key is absent, UserPointVO.empty is used instead.
     */
    private val userPoints: UserPointVO by lazy {
        savedStateHandle.get<String>(NavigationParamKey.UserPoints.key)
            ?.let { gson.fromJson(it, UserPointVO::class.java) }
            ?: UserPointVO.empty
    }

    /**
     * Same lazy pattern as userPoints. A missing argument yields AuctionItemVO.empty, so the init
     * action then carries that empty item's id and amounts.
     */
    private val sparksAuction: AuctionItemVO by lazy {
        savedStateHandle.get<String>(NavigationParamKey.SparksAuction.key)
            ?.let { gson.fromJson(it, AuctionItemVO::class.java) }
            ?: AuctionItemVO.empty
    }

    override val dataProvider: ViewModelDataProvider<BidSparksVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = BidSparksVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = BidSparksViewChangeReducers.changeReducers,
        isDelegated = { false },
    )

    /**
     * WhileSubscribed(5000) keeps the mapping running for five seconds after the last collector
     * leaves. The initial value is built from the empty VO, so the UI gets a value before the
     * provider emits anything.
     */
    internal val bidSparksRO: StateFlow<BidSparksRO> = dataProvider.voFlow.map { vo ->
        BidSparksRO.create(vo)
    }.stateIn(scope, started = SharingStarted.WhileSubscribed(5000), initialValue = BidSparksRO.create(BidSparksVO.empty))

    internal val userAction = BidSparksUserAction(this, this, analyticsHelper)

    init {
        // Forward every distinct BidSparksState from the store to render(), once per view model.
        val collectorKey = name + "BidSparksState"
        // The key is derived from name. If a collector is already registered under that key, no
        // second collector is launched.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // flatMapMerge flattens each AppState's list of states, keeping only
                // BidSparksState entries. distinctUntilChanged then drops consecutive equal
                // states.
                this@BidSparksViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<BidSparksState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        dispatch(
            InitBidSparksAction(
                auctionId = sparksAuction.id,
                bidAvailableSparks = userPoints.points,
                highestBid = sparksAuction.topBidder.amount,
                prevMyBidSparks = sparksAuction.myBidAmount,
            ),
        )
    }

    /**
     * Returns false for any other state type, so the caller can tell that this view model did not
     * handle it.
     */
    override fun render(state: State): Boolean {
        if (state !is BidSparksState) return false
        dataProvider.emitChange(state)
        return true
    }

    /**
     * ClearBidSparksAction is dispatched before super.onCleared() runs.
     */
    override fun onCleared() {
        dispatch(ClearBidSparksAction)
        super.onCleared()
    }
}
