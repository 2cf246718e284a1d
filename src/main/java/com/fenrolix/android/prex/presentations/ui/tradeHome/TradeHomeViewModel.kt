/*
 * Builds the Trade Home screen state by feeding several store states into a DataProvider and
 * turning its page VO into a TradeHomeRO StateFlow for the UI. At construction the ViewModel wires
 * the flow pipeline and starts TTI tracking, and its init block then calls initialize. initialize
 * subscribes to five state types, dispatches the initial requests and reads the device performance
 * profile. render() routes each state to the DataProvider, dispatching follow-up actions on auth
 * changes. WebSocket callbacks request or clear the public and private trade flows.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import dagger.hilt.android.lifecycle.HiltViewModel
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.BiometricsCheckSessionExpireSoonAction
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutReason
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.banner.BannerState
import com.fenrolix.android.domain.domain.banner.RequestNoticeBannerAction
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.android.domain.domain.pageResources.RequestPagesResourceAction
import com.fenrolix.android.domain.domain.startup.StartUpJob
import com.fenrolix.android.domain.domain.startup.StartUpStartJobAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.PerformanceProfileHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.trade.domain.home.ClearTradeHomePrivateFlowAction
import com.fenrolix.trade.domain.home.ClearTradeHomePrivateMetadataAction
import com.fenrolix.trade.domain.home.ClearTradeHomePublicFlowAction
import com.fenrolix.trade.domain.home.RequestTradeHomePrivateFlowAction
import com.fenrolix.trade.domain.home.RequestTradeHomePrivateMetadataAction
import com.fenrolix.trade.domain.home.RequestTradeHomePublicFlowAction
import com.fenrolix.trade.domain.home.TradeHomeListLoadedState
import com.fenrolix.trade.domain.home.TradeHomeRequestSpecsAction
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.home.TradeHomeRO
import com.fenrolix.trade.presentation.home.TradeHomeUserAction
import com.fenrolix.trade.presentation.home.ViewChangeReducers
import com.fenrolix.trade.presentation.home.ViewModelFlowHolder
import com.fenrolix.util.PrexLog

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the Trade Home screen.
 * Collects trade home, auth, app version, banner and page resource states
 * and exposes the screen content as [tradeHomeRO].
 */
@HiltViewModel
class TradeHomeViewModel
    @Inject
    constructor(
        store: com.fenrolix.android.kotlinRedux.Store<out AppState>,
        private val deviceHelper: DeviceHelper,
        analyticsHelper: AnalyticsHelper,
        internal val ttiHelper: TTIHelper,
        @HelperModule.SharedPreferenceHelperProvider private val sharedPreferenceHelper: SharedPreferenceHelper,
        navDestinationMapper: NavDestinationMapper,
        cookieHelper: CookieHelper,
        private val performanceProfileHelper: PerformanceProfileHelper,
    ) : SubscribeViewModel(store = store) {
        // Read by the isCustomizedFlow lambda each time it is called. It stays false until
        // initialize() sets it after the requests are dispatched.
        private var isLowEndDeviceFeatured = false

        // One-shot flag: only the first LoggedInState seen by this instance dispatches
        // BiometricsCheckSessionExpireSoonAction. It is never reset.
        private var isNeedCheckSessionExpireSoon = true

        // Starts from an empty page VO built with the store's user tier at construction time. The
        // two lambdas are evaluated by the provider later, so isCustomizedFlow reflects the flag's
        // value at call time rather than at construction.
        val dataProvider =
            DataProvider(
                initialVO = TradeHomePageVO.empty(userTierVO = store.state.userTier),
                socketFlowHolder = ViewModelFlowHolder.empty,
                changeReducers = ViewChangeReducers.changeReducers,
                isDelegated = { it.isScrolling },
                isCustomizedFlow = { isLowEndDeviceFeatured },
            )

        // Its current value is the base that render(TradeHomeListLoadedState) copies the loaded
        // lists into.
        private val socketFlow = dataProvider.socketHolderFlow

        // Each track/log extension returns the same flow it was called on and only launches a side
        // collector, so the chain's data is unchanged until map. These extensions run while this
        // property is initialised, so TTI tracking starts at construction, not at first
        // collection. SharingStarted.Lazily starts the upstream on the first subscriber. The
        // initial value comes from an empty VO, so the UI has content before any emission.
        val tradeHomeRO =
            dataProvider.voFlow
                .trackPSwapListing()
                .trackSpotListing()
                .logPlaceholder()
                .map { TradeHomeRO.create(it) }
                .trackTTI()
                .flowOn(PrexDispatchers.default)
                .stateIn(
                    scope,
                    SharingStarted.Lazily,
                    TradeHomeRO.create(TradeHomePageVO.empty(store.state.userTier)),
                )

        // Passes this ViewModel as storeProvider, so user actions dispatch through it. It shares
        // the same dataProvider that render() feeds.
        val userAction =
            TradeHomeUserAction(
                storeProvider = this,
                deviceHelper = deviceHelper,
                analyticsHelper = analyticsHelper,
                dataProvider = dataProvider,
                sharedPreferenceHelper = sharedPreferenceHelper,
                navDestinationMapper = navDestinationMapper,
                cookieHelper = cookieHelper,
            )

        // Runs after all property initialisers above, so the pipeline and TTI collectors already
        // exist before any state is collected or request dispatched.
        init {
            initialize()
        }

        private fun Flow<TradeHomeRO>.trackTTI(): Flow<TradeHomeRO> =
            apply {
                // Starts both the overall TRADE tracking and the API_REQUEST_READY_TIME timeline.
                // The timeline is ended by the collectors launched in trackPSwapListing and
                // trackSpotListing.
                ttiHelper.startTTITracking(TTIPage.TRADE)
                ttiHelper.startTTITimeline(TTIPage.TRADE, TimelineCategory.API_REQUEST_READY_TIME)
                // This collects the mapped flow separately from stateIn. It therefore runs even if
                // the UI never subscribes to tradeHomeRO.
                scope.launch {
                    // Suspends until the mapped flow yields its first TradeHomeRO without the
                    // placeholder, then ends TRADE tracking; later emissions do not affect it.
                    this@trackTTI.first { it.showPlaceHolder.not() }
                    ttiHelper.endTTITracking(TTIPage.TRADE)
                }
            }

        private fun Flow<TradeHomePageVO>.trackPSwapListing(): Flow<TradeHomePageVO> =
            apply {
                scope.launch {
                    // voFlow holds a current value (render reads .value), so first() completes
                    // with whatever VO is current once this coroutine runs.
                    this@trackPSwapListing.first()
                    ttiHelper.endTTITimeline(TTIPage.TRADE, TimelineCategory.API_REQUEST_READY_TIME)
                }
            }

        private fun Flow<TradeHomePageVO>.trackSpotListing(): Flow<TradeHomePageVO> =
            apply {
                scope.launch {
                    // Like trackPSwapListing, this waits only for voFlow's first value before
                    // ending the same timeline.
                    this@trackSpotListing.first()
                    ttiHelper.endTTITimeline(TTIPage.TRADE, TimelineCategory.API_REQUEST_READY_TIME)
                }
            }

        private fun Flow<TradeHomePageVO>.logPlaceholder(): Flow<TradeHomePageVO> =
            apply {
                scope.launch {
                    // Logs once, on the first value voFlow yields to this collector. Later values
                    // are ignored.
                    this@logPlaceholder.first()
                    PrexLog.v("[TradeHome] placeholder rendered")
                }
            }

        // The public flow is requested on every connection. The private flow is added only when
        // the connection option is Private.
        override suspend fun onConnected(connectedState: WebSocketConnectedState) {
            super.onConnected(state = connectedState)
            dispatch(RequestTradeHomePublicFlowAction)
            when (connectedState.connectedOption.value) {
                ConnectOption.Private -> dispatch(RequestTradeHomePrivateFlowAction)
                else -> Unit
            }
        }

        // Both flows are cleared on any disconnect, whatever option the connection used.
        override suspend fun onDisconnected(disconnectedState: WebSocketDisconnectedState) {
            super.onDisconnected(state = disconnectedState)
            dispatch(ClearTradeHomePublicFlowAction)
            dispatch(ClearTradeHomePrivateFlowAction)
        }

        // Returns true for the five state types collected in initialize() and false for anything
        // else. AppVersionState, BannerState and PageResourceState go to the DataProvider
        // unchanged.
        override fun render(state: State): Boolean =
            when (state) {
                is TradeHomeState -> render(state)
                is AuthState -> render(state)
                is AppVersionState -> {
                    dataProvider.emitChange(state)
                    true
                }
                is BannerState -> {
                    dataProvider.emitChange(state)
                    true
                }
                is PageResourceState -> {
                    dataProvider.emitChange(state)
                    true
                }
                else -> false
            }

        // Only TradeHomeListLoadedState updates the socket holder. Every TradeHomeState, loaded or
        // not, is then emitted as a change.
        private fun render(state: TradeHomeState): Boolean {
            if (state is TradeHomeListLoadedState) {
                // Push the loaded lists into the socket holder so live updates start from them
                dataProvider.emitSocketFlowHolder(
                    socketFlow.value.copy(
                        state.pSwaps,
                        state.spots,
                        state.positions,
                        state.wallets,
                        state.pendingOrders,
                    ),
                )
            }
            dataProvider.emitChange(state)
            return true
        }

        private fun render(state: AuthState): Boolean {
            // Read before emitChange(state), so isLogin reflects the VO as it stood before this
            // auth state was applied.
            val vo = dataProvider.voFlow.value
            if (state is LoggedInState) {
                if (isNeedCheckSessionExpireSoon) {
                    isNeedCheckSessionExpireSoon = false
                    dispatch(BiometricsCheckSessionExpireSoonAction(state.user))
                }
                // Private metadata is requested only while the VO is not yet logged in. A repeated
                // LoggedInState after isLogin is true dispatches nothing here.
                if (!vo.isLogin) {
                    dispatch(RequestTradeHomePrivateMetadataAction(state.user))
                }
            } else if (state is LogoutState && state.logoutReason != LogoutReason.InitialAppLaunch) {
                dispatch(ClearTradeHomePrivateMetadataAction)
            }
            dataProvider.emitChange(state)
            return true
        }

        // Collectors are registered before the three request actions are dispatched. The low-end
        // flag is read only after the dispatches, so isCustomizedFlow sees false until then.
        // super.initialize() runs last.
        override fun initialize() {
            collectState<TradeHomeState>()
            collectState<AuthState>()
            collectState<AppVersionState>()
            collectState<BannerState>()
            collectState<PageResourceState>()
            dispatch(TradeHomeRequestSpecsAction)
            dispatch(RequestPagesResourceAction())
            dispatch(RequestNoticeBannerAction())
            checkStartUpJob()
            isLowEndDeviceFeatured = performanceProfileHelper.isLowEndDeviceFeatured()
            super.initialize()
        }

        private fun checkStartUpJob() {
            // Dispatches straight to the store, and only when the store's state is authenticated
            // at the moment initialize() runs.
            if (store.state.isAuthenticated) store.dispatch(StartUpStartJobAction(StartUpJob.MissedVIPBenefit))
        }
    }
