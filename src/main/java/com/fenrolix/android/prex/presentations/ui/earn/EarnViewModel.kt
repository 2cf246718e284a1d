/*
 * Drives the earn screen: it collects earn, auth, challenge, reward hub and app version states
 * from the Redux store, passes them to a DataProvider as changes, and exposes four StateFlows of
 * render objects mapped from the provider's voFlow. Some states also trigger follow-up dispatches,
 * such as re-initialising earn and challenge data on login or logout, syncing launchpool red-dot
 * data after the first stake fetch, and requesting private data when the private socket connects.
 * Three user-action objects share this view model and the same dataProvider. Collectors start from
 * init once every property is set, and onCleared collapses the cumulative earnings box and closes
 * earn and challenge data.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.BiometricLoginState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.RequestLeaderBoardInfoAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.challenge.ChallengeClearAction
import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.domain.domain.challenge.RequestChallengeTabInfoAction
import com.fenrolix.android.domain.domain.challenge.TradingCompetitionRegisterSucceedState
import com.fenrolix.android.domain.domain.earn.CheckLaunchpoolTabShowRedDotAction
import com.fenrolix.android.domain.domain.earn.EarnClosedAction
import com.fenrolix.android.domain.domain.earn.EarnInitState
import com.fenrolix.android.domain.domain.earn.EarnInitializeAction
import com.fenrolix.android.domain.domain.earn.EarnLoadedState
import com.fenrolix.android.domain.domain.earn.EarnSelectedCurrencyInHistoryChangedState
import com.fenrolix.android.domain.domain.earn.EarnSocketDisconnectedAction
import com.fenrolix.android.domain.domain.earn.EarnState
import com.fenrolix.android.domain.domain.earn.LaunchpoolAutoConvertChangedState
import com.fenrolix.android.domain.domain.earn.RequestEarnPrivateInfoAction
import com.fenrolix.android.domain.domain.earn.StakeLoadedState
import com.fenrolix.android.domain.domain.earn.TabChangedState
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.domain.rewardHub.CheckRewardHubTasksAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.ui.earn.challenge.ChallengeTabRO
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeUserAction
import com.fenrolix.challenge.presentation.home.ChallengeTabUserAction
import com.fenrolix.challenge.presentation.home.ChallengeTabVOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.websocket.earnWebSocketTopicRequester
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class EarnViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val navDestinationMapper: NavDestinationMapper,
    private val deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider private val sharedPreferenceHelper: SharedPreferenceHelper,
) : SubscribeViewModel(store) {
    /**
     * Routes each store state to the matching private overload by type; every handled type returns
     * true and any other state returns false.
     */
    override fun render(state: State): Boolean = when (state) {
        is EarnState -> render(state)
        is AuthState -> render(state)
        is RewardHubState -> render(state)
        is AppVersionState -> render(state)
        is ChallengeState -> render(state)
        else -> false
    }

    /**
     * Single source of the screen's EarnVO: states and EarnViewChange values go in through
     * emitChange, and every RO flow below is derived from its voFlow, starting from EarnVO.empty.
     */
    private val dataProvider: ViewModelDataProvider<EarnVO, EarnViewModelFlowHolder> =
        DataProvider(
            initialVO = EarnVO.empty,
            socketFlowHolder = EarnViewModelFlowHolder.empty,
            changeReducers = EarnViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * The earn and stake actions both get dismissSparkLaunchPoolBanner as their dismiss callback,
     * so dismissing the banner from either tab writes the same device-specific flag.
     */
    val earnUserAction: EarnUserAction =
        EarnUserAction(
            this,
            dataProvider,
            navDestinationMapper,
            analyticsHelper,
            remoteConfigRepository,
            deviceHelper,
            scope,
            sharedPreferenceHelper,
            onClickSparkLaunchPoolBannerDismiss = {
                dismissSparkLaunchPoolBanner()
            },
        )
    val stakeUserAction: StakeUserAction =
        StakeUserAction(
            this,
            dataProvider,
            analyticsHelper,
            navDestinationMapper,
            deviceHelper,
            onClickSparkLaunchPoolBannerDismiss = {
                dismissSparkLaunchPoolBanner()
            },
        )

    /**
     * The anonymous provider reads voFlow.value on every access, so the challenge actions always
     * see the current challengeTabVO rather than a copy taken at construction.
     */
    val challengeUserAction: ChallengeTabUserAction = ChallengeTabUserAction(
        this,
        object : ChallengeTabVOProvider {
            override val vo: ChallengeTabVO
                get() = dataProvider.voFlow.value.challengeTabVO
        },
        analyticsHelper,
        deviceHelper,
        sharedPreferenceHelper,
    )

    /**
     * Lazily starts mapping on the first subscriber and keeps it running for the view model's
     * scope; the initial value is built from EarnVO.empty so collectors get a value before voFlow
     * emits.
     */
    val earnPageRO: StateFlow<EarnPageRO> =
        dataProvider.voFlow.map { EarnPageRO.Factory.create(it) }
            .stateIn(scope, SharingStarted.Lazily, EarnPageRO.Factory.create(EarnVO.empty))

    /**
     * Because the tooltip check sits upstream of this Lazily-shared flow, it runs only after
     * something subscribes to earnTabOverviewRO, and then on every VO emission.
     */
    val earnTabOverviewRO: StateFlow<EarnTabOverviewRO> =
        dataProvider.voFlow.checkAPRAllocationsTooltipToBeChecked()
            .map { EarnTabOverviewRO.Factory.create(it) }
            .stateIn(scope, SharingStarted.Lazily, EarnTabOverviewRO.Factory.create(EarnVO.empty))

    val stakeTabOverviewRO: StateFlow<StakeTabOverviewRO> =
        dataProvider.voFlow.map { StakeTabOverviewRO.Factory.create(it) }
            .stateIn(scope, SharingStarted.Lazily, StakeTabOverviewRO.Factory.create(EarnVO.empty))

    /**
     * Unlike the other RO flows, this one stops mapping 5000 ms after its last subscriber leaves
     * and restarts on the next subscription.
     */
    val challengeTabRO: StateFlow<ChallengeTabRO> =
        dataProvider.voFlow.map { ChallengeTabRO.Factory.create(it) }
            .stateIn(scope, SharingStarted.WhileSubscribed(5000L), ChallengeTabRO.Factory.create(EarnVO.empty))

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * dataProvider and the flows; collectors started here call render, which needs dataProvider
     * set.
     */
    init {
        initialize()
    }

    private fun render(earnState: EarnState): Boolean {
        when (earnState) {
            is EarnInitState -> {
                dataProvider.emitChange(earnState)
            }

            is EarnLoadedState -> {
                dataProvider.emitChange(earnState)
                updateEarnFlowHolder(
                    EarnViewModelFlowHolder(
                        walletMapFlow = earnState.walletMapFlow,
                        quoteCurrencyUsdRateFlow = earnState.quoteCurrencyUsdRateFlow,
                    ),
                )
            }

            is StakeLoadedState -> {
                // The tab is read from voFlow before this state is emitted, so it reflects the tab
                // shown when the first fetch landed. On the earn tab the fetched pools are checked
                // for a red dot; on the launchpool tab all fetched pool ids are stored as shown
                // and the stake-tab red dot is cleared.
                if (earnState.fromInitialFetch) {
                    when (dataProvider.voFlow.value.selectedEarnStakeTab) {
                        EarnStakeTab.EARN -> {
                            dispatch(
                                CheckLaunchpoolTabShowRedDotAction(
                                    userId = store.state.user.userId,
                                    fetchedLaunchpools = earnState.stakeResponseVO.pools,
                                ),
                            )
                        }

                        EarnStakeTab.LAUNCH_POOL -> {
                            dispatch(
                                UpdateDeviceSpecificUserDataAction(
                                    userId = store.state.user.userId,
                                    shownLaunchpoolIds = earnState.stakeResponseVO.pools.map { it.id }
                                        .toSet(),
                                    showStakeTabRedDot = false,
                                ),
                            )
                        }

                        else -> {

                        }
                    }
                }
                // Emitted after the dispatches for every StakeLoadedState, whether or not it came
                // from the initial fetch.
                dataProvider.emitChange(earnState)
            }

            is LaunchpoolAutoConvertChangedState -> {
                dataProvider.emitChange(earnState)
            }

            is TabChangedState -> {
                dataProvider.emitChange(earnState)
            }

            is EarnSelectedCurrencyInHistoryChangedState -> {
                dataProvider.emitChange(earnState)
            }
        }
        return true
    }

    // Flags the APR allocation tooltip when the USDT balance is below the current trading volume tier.
    private fun StateFlow<EarnVO>.checkAPRAllocationsTooltipToBeChecked(): Flow<EarnVO> {
        // Skips the check unless the user is logged in, the overview was fetched after login, and
        // a USDT wallet with a non-null balance exists. If the minimum tier is not reached the
        // balance counts as below threshold; otherwise it is compared with the current tier's
        // threshold, e.g. a balance of 800 against a threshold of 1000 counts as below.
        return this.onEach { earnVO ->
            if(!earnVO.isLogin) return@onEach
            if(!earnVO.isEarnOverviewFetchedFromLogin) return@onEach
            val usdtWallet = earnVO.walletMap["USDT"]?: return@onEach
            val walletBalance = usdtWallet.walletBalanceExclWithdrawalPending?: return@onEach
            val isBalanceBelowTierThreshold = earnVO.earnTradingBonusBenefit.let {
                if(it.isCurrentTradingVolumeReachedMinimumTierCondition())
                    walletBalance < it.getCurrentTradingVolumeTier().balanceThreshold
                else true
            }

            // Dispatches only while the flag is still false, so repeated VO emissions after the
            // flag is set do not dispatch again.
            if(isBalanceBelowTierThreshold && !earnVO.shouldCheckShowAPRAllocationToolTip) {
                dispatch(
                    UpdateDeviceSpecificUserDataAction(
                        userId = store.state.user.userId,
                        shouldCheckShowAPRAllocationToolTip = true,
                    ),
                )
            }
        }
    }

    private fun render(authState: AuthState): Boolean {
        // The VO is captured before any emitChange below, so both login checks compare against the
        // view as it was before this auth state.
        val vo = dataProvider.voFlow.value
        when (authState) {
            is LogoutState -> {
                // Earn and challenge data are closed only when the login page is not showing.
                if (!vo.showLoginPage)
                    earnDispose()
                // Re-initialises as logged out only if nothing is loaded yet or the loaded view
                // was logged in, so a second LogoutState on an already logged-out view does not
                // fetch again.
                if (vo == EarnVO.empty || vo != EarnVO.empty && vo.isLogin) {
                    dataProvider.emitChange(EarnViewChange.AuthStateChanged)
                    dispatch(EarnInitializeAction(false, store.state.isLoggedIn))
                    dispatch(
                        RequestChallengeTabInfoAction(
                            isLoggedIn = false,
                            user = UserVO.emptyUser(),
                        ),
                    )
                }
                // The logout state itself is emitted last, after any reset and re-initialisation.
                dataProvider.emitChange(authState)
            }

            is BiometricLoginState -> {
                dataProvider.emitChange(authState)
            }

            is UserInfoAccessibleState -> {
                // Mirror of the logout branch: re-initialises as logged in only when nothing is
                // loaded yet or the loaded view was logged out, passing the newly available user
                // to the challenge request.
                if (vo == EarnVO.empty || vo != EarnVO.empty && !vo.isLogin) {
                    dataProvider.emitChange(EarnViewChange.AuthStateChanged)
                    dispatch(EarnInitializeAction(true, store.state.isLoggedIn))
                    dispatch(
                        RequestChallengeTabInfoAction(
                            isLoggedIn = true,
                            user = authState.user,
                        ),
                    )
                }
                // Emitted on every UserInfoAccessibleState, wrapped in a view change, even when no
                // re-initialisation happened.
                dataProvider.emitChange(EarnViewChange.ChangeUserInfoAccessibleState(authState))
            }
            else -> Unit
        }
        return true
    }

    private fun render(rewardHubState: RewardHubState): Boolean {
        dataProvider.emitChange(rewardHubState)
        return true
    }

    private fun render(appVersionState: AppVersionState): Boolean {
        dataProvider.emitChange(appVersionState)
        return true
    }

    private fun render(challengeState: ChallengeState): Boolean {
        when (challengeState) {
            // A successful competition registration refreshes the leaderboard as a logged-in user
            // before the state is emitted.
            TradingCompetitionRegisterSucceedState -> {
                dispatch(
                    RequestLeaderBoardInfoAction(
                        isLoggedIn = true,
                    ),
                )
            }

            else -> {

            }
        }
        dataProvider.emitChange(challengeState)
        return true
    }

    /**
     * A property getter already compiles to a JVM method with this name, so each function is
     * renamed with JvmName to avoid a clash; Kotlin callers still call it as written.
     */
    @JvmName("getEarnUserActionFunction") fun getEarnUserAction() = earnUserAction
    @JvmName("getStakeUserActionFunction") fun getStakeUserAction() = stakeUserAction
    @JvmName("getChallengeUserActionFunction") fun getChallengeUserAction() = challengeUserAction

    @JvmName("getEarnPageROFunction") fun getEarnPageRO() = earnPageRO
    @JvmName("getEarnTabOverviewROFunction") fun getEarnTabOverviewRO() = earnTabOverviewRO
    @JvmName("getStakeTabOverviewROFunction") fun getStakeTabOverviewRO() = stakeTabOverviewRO
    @JvmName("getChallengeTabROFunction") fun getChallengeTabRO() = challengeTabRO

    /**
     * Replaces the socket flow holder with the wallet map and quote USD rate flows from the latest
     * EarnLoadedState.
     */
    private fun updateEarnFlowHolder(earnViewModelFlowHolder: EarnViewModelFlowHolder) {
        dataProvider.emitSocketFlowHolder(earnViewModelFlowHolder)
    }

    /**
     * Closes earn with its WebSocket topic requester and clears challenge data; used on logout and
     * when the view model is cleared.
     */
    private fun earnDispose() {
        dispatch(
            EarnClosedAction(
                earnWebSocketTopicRequester,
            ),
        )
        dispatch(ChallengeClearAction)
    }

    /**
     * Stores the dismissal per user id through device-specific user data.
     */
    internal fun dismissSparkLaunchPoolBanner() {
        dispatch(
            UpdateDeviceSpecificUserDataAction(
                userId = store.state.user.userId,
                isSparkLaunchPoolBannerClicked = true,
            ),
        )
    }

    override suspend fun onConnected(connectedState: WebSocketConnectedState) {
        // Only a private connection triggers work: it requests private earn data and checks reward
        // hub tasks using the user's id and first deposit time; other connection options are
        // ignored.
        when (connectedState.connectedOption.value) {
            ConnectOption.Private -> {
                dispatch(
                    RequestEarnPrivateInfoAction(earnWebSocketTopicRequester),
                )
                dispatch(
                    CheckRewardHubTasksAction(
                        userId = store.state.user.userId,
                        firstDepositAt = store.state.user.firstDepositAt,
                    ),
                )
            }

            else -> Unit
        }
    }

    override suspend fun onDisconnected(disconnectedState: WebSocketDisconnectedState) {
        // The store is told about the disconnect first, then the view receives its own disconnect
        // change.
        dispatch(
            EarnSocketDisconnectedAction(
                earnWebSocketTopicRequester,
            ),
        )
        dataProvider.emitChange(EarnViewChange.SocketDisconnected)
    }

    override fun onCleared() {
        val vo = dataProvider.voFlow.value
        // Collapses the cumulative earnings box on exit only when it is expanded and the overview
        // actually has cumulative earnings.
        if (store.state.deviceSpecificUserDataVO.expandCumulativeEarningDetailBox &&
            vo.earnOverviewVO.hasCumulativeEarnings
        ) {
            dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    expandCumulativeEarningDetailBox = false,
                ),
            )
        }
        earnDispose()
        // The base onCleared runs last, after the collapse and dispose dispatches.
        super.onCleared()
    }

    // Starts one collector per state type, keyed by the view model name so it is only registered once.
    override fun initialize() {
        // Each key is the view model name plus the state type; when a key already has a job in
        // collectors, that collector is not launched again.
        val earnStateKey = name + "EarnState"
        if (!collectors.containsKey(earnStateKey)) {
            val job = scope.launch {
                // Each collector keeps only one state type from store.stateFlow and hands it to
                // the matching render overload.
                store.stateFlow.filterIsInstance<EarnState>().collect { render(it) }
            }
            collectors[earnStateKey] = job
        }
        val challengeStateKey = name + "ChallengeState"
        if (!collectors.containsKey(challengeStateKey)) {
            val job = scope.launch {
                store.stateFlow.filterIsInstance<ChallengeState>().collect { render(it) }
            }
            collectors[challengeStateKey] = job
        }
        val rewardHubStateKey = name + "RewardHubState"
        if (!collectors.containsKey(rewardHubStateKey)) {
            val job = scope.launch {
                store.stateFlow.filterIsInstance<RewardHubState>().collect { render(it) }
            }
            collectors[rewardHubStateKey] = job
        }
        val appVersionStateKey = name + "AppVersionState"
        if (!collectors.containsKey(appVersionStateKey)) {
            val job = scope.launch {
                store.stateFlow.filterIsInstance<AppVersionState>().collect { render(it) }
            }
            collectors[appVersionStateKey] = job
        }
        val authStateKey = name + "AuthState"
        if (!collectors.containsKey(authStateKey)) {
            val job = scope.launch {
                store.stateFlow.filterIsInstance<AuthState>().collect { render(it) }
            }
            collectors[authStateKey] = job
        }
        // The base initialize runs after all five collectors are registered.
        super.initialize()
    }
}
