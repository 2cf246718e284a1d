/*
 * Drives the stake hedge page. It reads a currency and launch pool id from navigation arguments,
 * derives a perpetual symbol, and keeps the page state in a DataProvider that the UI reads as a
 * StateFlow of StakeHedgePageRO. Store states are collected in init and sent through render, which
 * pushes view changes and socket flows into the provider. Lifecycle and socket callbacks dispatch
 * actions that start, refresh and dispose the page's data. User actions are built on the same
 * provider, so their changes and store-driven changes update one page state.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.domain.referral.ReferrerFirstTradeSuccessAction
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.stake.hedge.DisposeStakeHedgePreviewFlowDataAction
import com.fenrolix.order.domain.stake.hedge.RequestStakeHedgeDataAction
import com.fenrolix.order.domain.stake.hedge.RequestStakeHedgePreviewFlowDataAction
import com.fenrolix.order.domain.stake.hedge.StakeHedgeClearAction
import com.fenrolix.order.domain.stake.hedge.StakeHedgeInitAction
import com.fenrolix.order.domain.stake.hedge.StakeHedgeLoadedState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeOrderSubmittedState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeState
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO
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
import kotlinx.datetime.Clock

/**
 * Hilt injects the saved navigation state, the store and the analytics and time helpers.
 */
@HiltViewModel
class StakeHedgeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    timeHelper: TimeHelper,
) : SubscribeViewModel(store), WebSocketTopicRequester {

    /**
     * Set once the referral action has been dispatched, so each instance sends it at most once.
     */
    private var lastSentRefReferrerFirstTradeSuccessAction = false
    /**
     * A missing navigation argument becomes an empty string, and every action and the initial VO
     * are then built with that empty value.
     */
    private val currency: String = savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: ""
    private val symbol = currency.currencyToPerpetualSymbol()
    private val launchpoolId: String = savedStateHandle.get<String>(NavigationParamKey.LaunchPoolId.key) ?: ""

    /**
     * The hash code keeps two instances for the same symbol apart, because this value identifies
     * the requester in socket requests and disposals.
     */
    override val identifier: String = "${this::class.java.simpleName}-${this.hashCode()}($symbol)"

    /**
     * The provider's isDelegated lambda is hardwired to return false.
     */
    val dataProvider: ViewModelDataProvider<StakeHedgePageVO, StakeHedgeViewModelFlowHolder> =
        DataProvider(
            initialVO = StakeHedgePageVO.empty(currency, symbol, launchpoolId),
            socketFlowHolder = StakeHedgeViewModelFlowHolder.empty,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * SharingStarted.Lazily starts the mapping at the first collector. Until then the value is the
     * RO built from the same empty VO the provider starts with.
     */
    val ro: StateFlow<StakeHedgePageRO> = dataProvider.voFlow
        .map {
            StakeHedgePageRO.create(it)
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = StakeHedgePageRO.create(StakeHedgePageVO.empty(currency, symbol, launchpoolId)),
        )

    /**
     * Built on the same provider that render writes to.
     */
    val userAction: UserAction = stakeHedgeUserAction(
        viewModelDataProvider = dataProvider,
        analytics = analyticsHelper,
        time = timeHelper,
    )
    val orderResultUserAction: OrderResultUserAction = stakeHedgeOrderResultUserAction(
        dataProvider = dataProvider,
        analyticsHelper = analyticsHelper,
    )

    /**
     * The first connection after creation sees a null lastSocketConnectedTime, so requestSocket is
     * false. Every later reconnection sees a timestamp and passes true.
     */
    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)
        val requestSocket = lastSocketConnectedTime != null
        dispatch(RequestStakeHedgePreviewFlowDataAction(symbol, this, requestSocket))
        // The timestamp is stored after the dispatch, so the action is built from the value before
        // this connection.
        lastSocketConnectedTime = Clock.System.now().epochTimeInNano()
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        super.onDisconnected(state)
        // Releases this requester's preview data. The next onConnected requests it again.
        dispatch(DisposeStakeHedgePreviewFlowDataAction(requester = this, symbol = symbol))
    }

    init {
        // Each state collector is registered only once per view model name
        if (!collectors.containsKey("${this.name}StakeHedgePreviewState")) {
            collectors["${this.name}StakeHedgePreviewState"] = scope.launch {
                // Flattens each emitted AppState into its StakeHedgeState entries.
                // distinctUntilChanged skips an entry equal to the previous one, so repeated
                // states are not rendered twice.
                store.stateEmitter.flatMapMerge { state -> state.states.filterIsInstance<StakeHedgeState>().asFlow() }
                    .distinctUntilChanged().collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                        render(it)
                    }
            }
        }

        if (!collectors.containsKey("${this.name}AuthState")) {
            collectors["${this.name}AuthState"] = scope.launch {
                store.stateEmitter.flatMapMerge { state -> state.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged().collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                        render(it)
                    }
            }
        }

        // The init action is dispatched before the data request, and initialize() runs only after
        // both.
        dispatch(StakeHedgeInitAction(currency))
        dispatch(RequestStakeHedgeDataAction(currency, symbol, launchpoolId))
        initialize()
    }

    override fun onCleared() {
        super.onCleared()
        // The page state is cleared first, then this requester's preview flow is disposed, as on a
        // disconnect.
        dispatch(StakeHedgeClearAction)
        dispatch(DisposeStakeHedgePreviewFlowDataAction(requester = this, symbol = symbol))
    }


    /**
     * Returns true when the state was handled and false for any other state type.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is StakeHedgeState -> {
                render(state)
            }
            is UserInfoAccessibleState -> {
                renderUserInfoAccessible(state)
            }
            else -> {
                false
            }
        }
    }

    private fun render(state: StakeHedgeState): Boolean {
        // Every hedge state becomes a change to the VO. A loaded state also replaces the socket
        // flow holder with its pSwapFlow.
        dataProvider.emitChange(state)
        if (state is StakeHedgeLoadedState) {
            dataProvider.emitSocketFlowHolder(StakeHedgeViewModelFlowHolder(state.pSwapFlow))
        }
        // Every submitted state calls this, but the flag below lets only the first one dispatch.
        if (state is StakeHedgeOrderSubmittedState) {
            dispatchReferrerFirstTradeSuccessAction()
        }
        return true
    }

    private fun renderUserInfoAccessible(state: UserInfoAccessibleState): Boolean {
        // A true flag hides the nudge tooltip, and a false flag shows it.
        val neverShowTooltip = state.deviceSpecificUserDataVO.neverShowStakeHedgeNudgeTooltip
        dataProvider.emitChange(ViewChange.ChangeShowTooltipNudge(show = !neverShowTooltip))

        return true
    }

    private fun dispatchReferrerFirstTradeSuccessAction() {
        // The flag is set before dispatching, so the action goes out only once per instance.
        if (!lastSentRefReferrerFirstTradeSuccessAction) {
            lastSentRefReferrerFirstTradeSuccessAction = true
            dispatch(ReferrerFirstTradeSuccessAction)
        }
    }

}
