/*
 * Backs the challenge home screen by keeping one ChallengeEventVO in a MutableStateFlow and
 * mapping each value into the ChallengeHomeRO that the UI observes. initialize starts four
 * collectors on the store's state emitter, one each for challenge, app-version, reward-hub and
 * auth states. Each collector flattens the emitted states, keeps one family, drops repeats and
 * passes each state to the matching render overload, which copies fields into the VO. Then
 * initialize starts TTI tracking and requests the tab info with this instance's hash code. Only
 * the instance whose hash code came back with the last tab-info load resets or clears the shared
 * challenge state.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.challenge.ChallengeClearAction
import com.fenrolix.android.domain.domain.challenge.ChallengeInitState
import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.domain.domain.challenge.ChallengeTabInfoLoadedState
import com.fenrolix.android.domain.domain.challenge.ChallengeTypeSelectedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropClaimFailedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropClaimInProgressState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropClaimSucceedState
import com.fenrolix.android.domain.domain.challenge.LaunchAirdropShowKycLevelNotQualifiedState
import com.fenrolix.android.domain.domain.challenge.RequestChallengeTabInfoAction
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.domain.domain.rewardHub.CheckRewardHubTasksAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubTasksCheckedState
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction
import com.fenrolix.challenge.presentation.home.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Implements VOProvider: vo reads and writes the state flow, so every write, including ones made
 * through ChallengeUserAction, emits a new ro value.
 */
@HiltViewModel
class ChallengeViewModel @Inject constructor(
    store: Store<out AppState>,
    savedStateHandle: SavedStateHandle,
    val ttiHelper: TTIHelper,
    val deviceHelper: DeviceHelper,
    analyticsHelper: AnalyticsHelper,
    @HelperModule.SharedPreferenceHelperProvider sharedPreferenceHelper: SharedPreferenceHelper
): SubscribeViewModel(store), VOProvider {

    // Hash code of the view model that last loaded the tab info; only that instance resets or clears the challenge state
    private var lastViewModelHashCode: Int? = null
    /**
     * Computed once and sent with the first RequestChallengeTabInfoAction. It is compared with
     * lastViewModelHashCode on ChallengeInitState and in onCleared.
     */
    private val viewModelHashCode = this.hashCode()

    /**
     * Falls back to ChallengeType.Default when the navigation argument is absent. The property is
     * read at once by initialChallengeEventVO, so it is resolved during construction.
     */
    private val initialChallengeType by lazy { (savedStateHandle.get<ChallengeType?>(
        NavigationParamKey.ChallengeType.key)) ?: ChallengeType.Default }
    /**
     * Snapshot of the store's user, KYC status and tier at construction. It serves as the first
     * VO, the first ro value and the value restored on ChallengeInitState.
     */
    private val initialChallengeEventVO = ChallengeEventVO.empty(
        user = store.state.user,
        userKycStatus = store.state.userKycStatus,
        userTier = store.state.userTier,
        selectedChallengeType = initialChallengeType
    )
    private val challengeEventVO = MutableStateFlow(initialChallengeEventVO)
    override var vo: ChallengeEventVO
        get() = challengeEventVO.value
        set(value) { challengeEventVO.value = value }
    /**
     * endTTITracking runs for every mapped RO without a placeholder, not only the first one. The
     * stateIn initial value skips the map, so it never ends tracking. Lazily starts mapping on the
     * first collector and keeps it running for the life of scope.
     */
    val ro: StateFlow<ChallengeHomeRO> =
        challengeEventVO.map { eventVO ->
            ChallengeHomeRO.Factory.create(eventVO).also { ro ->
                if (ro.showPlaceHolder.not()) {
                    ttiHelper.endTTITracking(TTIPage.CHALLENGE)
                }
            }
        }.stateIn(scope, SharingStarted.Lazily, ChallengeHomeRO.Factory.create(initialChallengeEventVO))

    /**
     * Built after vo and ro exist and receives this view model in both of its first two
     * parameters.
     */
    val challengeUserAction = ChallengeUserAction(this, this, analyticsHelper,
        deviceHelper, sharedPreferenceHelper)

    /**
     * This block must stay below the property initializers. Collectors started in initialize write
     * to challengeEventVO, which would not yet be assigned if init ran earlier.
     */
    init {
        initialize()
    }

    /**
     * Every instance renders the same store states, so a newer instance's tab-info load also sets
     * this instance's lastViewModelHashCode. For example, if A loads and later B loads, A holds
     * B's hash code, and clearing A leaves B's state intact.
     */
    override fun onCleared() {
        if (lastViewModelHashCode == viewModelHashCode) {
            dispatch(ChallengeClearAction)
        } else {
            PrexLog.i("Challenge","ChallengeClearAction is ignored. New ViewModel is initialized.")
        }
        super.onCleared()
    }

    /**
     * Returns false for state families this view model does not handle. The typed collectors in
     * initialize call the private overloads directly.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is ChallengeState -> render(state)
            is AuthState -> render(state)
            is AppVersionState -> render(state)
            is RewardHubState -> render(state)
            else -> false
        }
    }

    /**
     * Reports each challenge state this view model renders to the log.
     */
    private fun emitChallengeState(state: ChallengeState) {
        PrexLog.d("Challenge", "render $state")
    }

    /**
     * Returns true for every challenge state, including the ones that fall into else.
     */
    private fun render(state: ChallengeState): Boolean {
        emitChallengeState(state)
        when (state) {
            ChallengeInitState -> {
                // A reset from a stale instance is skipped, so it cannot overwrite the VO of the
                // instance that owns the current load.
                if (lastViewModelHashCode == viewModelHashCode) {
                    challengeEventVO.value = initialChallengeEventVO
                }
            }
            is ChallengeTabInfoLoadedState -> {
                // A load without a hash code, such as one requested after a login change, leaves
                // the owner as it was.
                state.viewModelHashCode?.let {
                    lastViewModelHashCode = it
                }
                // copy keeps the login, user and reward-hub fields. The notification center shows
                // only when the store is authenticated and the state allows it.
                challengeEventVO.value = vo.copy(
                    isRefreshing = false,
                    isInitialized = true,
                    challengeTypes = state.challengeTypes,
                    tabRedDotStatus = state.tabRedDotStatus,
                    competitionsVO = state.tradingCompetitions,
                    launchAirdropsVO = state.launchAirdrops,
                    launchAirdropCacheVO = state.launchAirdropCacheVO,
                    launchAirdropShareVO = state.launchAirdropShareVO,
                    missionsVO = state.missionsVO,
                    missionsProgressVO = state.missionsProgressVO,
                    auctionVO = state.auctionVO,
                    showNotificationCenter = store.state.isAuthenticated && state.showNotificationCenter,
                    launchAirdropShareEnabled = state.launchAirdropShareEnabled
                )
            }
            is ChallengeTypeSelectedState -> {
                challengeEventVO.value = vo.copy(
                    selectedChallengeType = state.challengeType
                )
            }
            is LaunchAirdropShowKycLevelNotQualifiedState -> {
                // Airdrop states carry their own callbacks. Because repeats are dropped, the same
                // state arriving twice in a row runs its callback once.
                state.onKycLevelNotQualified()
            }
            is LaunchAirdropClaimInProgressState -> {
                state.onClaimInProgress()
            }
            is LaunchAirdropClaimSucceedState -> {
                state.onClaimSuccess()
            }
            is LaunchAirdropClaimFailedState -> {
                state.onClaimFailure()
            }
            else -> {}
        }
        return true
    }

    private fun render(state: AuthState): Boolean {
        when (state) {
            is UserInfoAccessibleState -> {
                // Refetches only on a logged-out-to-logged-in change after the first load, since
                // the request from initialize covers the earlier case. For example, with isLogin
                // false and isInitialized true, a LoggedInState refetches once, and the next
                // user-info state finds isLogin true and skips it.
                if (vo.isLogin.not() && vo.isInitialized) {
                    dispatch(
                        RequestChallengeTabInfoAction(
                            isLoggedIn = state is LoggedInState,
                            user = state.user
                        )
                    )
                    dispatch(CheckRewardHubTasksAction(
                        userId = state.user.userId,
                        firstDepositAt = state.user.firstDepositAt
                    ))
                }
                // Before the first load, the notification center is shown until tab info replaces
                // the value. After the load, the value from tab info is kept.
                challengeEventVO.value = vo.copy(
                    isLogin = true,
                    showNotificationCenter = if (vo.isInitialized) vo.showNotificationCenter else true,
                    hasNewNotifications = state.user.hasUnreadNotification,
                    user = state.user,
                    userTier = store.state.userTier,
                    userPoint = state.userPoint,
                    showUserPointTooltip = state.showUserPointToolTip,
                    neverShowDiscoverVIPBenefitToolTip = state.deviceSpecificUserDataVO.neverShowDiscoverVIPBenefitToolTip,
                )
            }
            is LogoutState -> {
                // The mirror of the login case: refetch only on a logged-in-to-logged-out change
                // after initialization, using the user currently in the store.
                if (vo.isLogin && vo.isInitialized) {
                    val user = store.state.user
                    dispatch(
                        RequestChallengeTabInfoAction(
                            isLoggedIn = false,
                            user = user
                        )
                    )
                    dispatch(CheckRewardHubTasksAction(
                        userId = user.userId,
                        firstDepositAt = user.firstDepositAt
                    ))
                }
                // Clears user-specific data and reward-hub results, hides the user-point tooltip
                // and the VIP benefit tooltip, and re-reads the tier from the store.
                challengeEventVO.value = vo.copy(
                    isLogin = false,
                    rewardHubTasksVO = RewardHubTasksVO.empty,
                    rewardHubNotificationVO = RewardHubNotificationVO.empty,
                    showNotificationCenter = false,
                    hasNewNotifications = false,
                    user = UserVO.emptyUser(),
                    userTier = store.state.userTier,
                    userPoint = UserPointVO.empty,
                    showUserPointTooltip = null,
                    neverShowDiscoverVIPBenefitToolTip = true
                )
            }
            else -> {}
        }
        return true
    }

    private fun render(state: AppVersionState): Boolean {
        // Sets only the new-version flag; other app-version states leave the VO unchanged.
        when (state) {
            is LatestAppVersionState -> {
                challengeEventVO.value = vo.copy(
                    hasNewAppVersion = false
                )
            }

            is NewVersionExistState -> {
                challengeEventVO.value = vo.copy(
                    hasNewAppVersion = true
                )
            }
            else -> {}
        }
        return true
    }

    private fun render(state: RewardHubState): Boolean {
        when (state) {
            is RewardHubTasksCheckedState -> {
                // Copies both reward-hub results from the single checked state, so tasks and
                // notification stay in step.
                challengeEventVO.value = vo.copy(
                    rewardHubTasksVO = state.rewardHubTasksVO,
                    rewardHubNotificationVO = state.rewardHubNotificationVO
                )
            }
            else -> {}
        }

        return true
    }

    override fun initialize() {
        // Each collector is keyed by name plus its family, so calling initialize again does not
        // add a second subscription. distinctUntilChanged compares only within one family, so the
        // same state can render again after a different one arrives in between.
        if (collectors.containsKey(name + "ChallengeState").not()) {
            collectors[name + "ChallengeState"] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { state -> state.states.filterIsInstance<ChallengeState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name}" + " render $it")
                        render(it)
                    }
            }
        }
        if (collectors.containsKey(name + "AppVersionState").not()) {
            collectors[name + "AppVersionState"] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { state -> state.states.filterIsInstance<AppVersionState>().asFlow()}
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name}" + " render $it")
                        render(it)
                    }
            }
        }
        if (collectors.containsKey(name + "RewardHubState").not()) {
            collectors[name + "RewardHubState"] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { state -> state.states.filterIsInstance<RewardHubState>().asFlow()}
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name}" + " render $it")
                        render(it)
                    }
            }
        }
        // All four collectors are launched before the dispatches below, though launch does not
        // guarantee that they are collecting when those actions run.
        if (collectors.containsKey(name + "AuthState").not()) {
            collectors[name + "AuthState"] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { state -> state.states.filterIsInstance<AuthState>().asFlow()}
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name}" + " render $it")
                        render(it)
                    }
            }
        }
        // Tracking starts before the tab-info request, so the request time is part of the measured
        // span that the ro mapping later ends.
        ttiHelper.startTTITracking(TTIPage.CHALLENGE)
        ttiHelper.startTTITimeline(TTIPage.CHALLENGE, TimelineCategory.API_REQUEST_READY_TIME)

        val user = store.state.user
        // Only this first request carries the hash code. The re-requests in the auth handlers pass
        // none.
        dispatch(
            RequestChallengeTabInfoAction(
                initialChallengeType = initialChallengeType,
                isLoggedIn = store.state.isLoggedIn,
                user = user,
                viewModelHashCode = viewModelHashCode
            )
        )
        // Guests skip the reward-hub check here; a later login triggers it from the auth handler
        // once tab info has loaded.
        if (store.state.isLoggedIn) {
            dispatch(CheckRewardHubTasksAction(
                    userId = user.userId,
                    firstDepositAt = user.firstDepositAt
                )
            )
        }
        // Called last, after this class's collectors exist and its requests are dispatched.
        super.initialize()
    }
}
