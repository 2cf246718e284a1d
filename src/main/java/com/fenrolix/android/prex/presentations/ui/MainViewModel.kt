/*
 * Backs the main screen by subscribing to the app-wide store and turning each state family into UI
 * flows (dialog, snackbar, navigation, splash done, screen VO), toasts, or follow-up dispatches.
 * `initialize` runs from `init` and starts one collector per state type, and each collector routes
 * into the matching private `render` overload. It also drives the WebSocket from several entry
 * points: connect, reconnect and disconnect happen in lifecycle callbacks, the network listener,
 * socket callbacks and maintenance completion. Finding the external destination (deep link or
 * push) waits for three things: auth has settled, maintenance has finished, and the first Market
 * page has been shown. `isFirstPageNavigated` and `isPendingNavigationHandled` ensure this lookup
 * is dispatched at most once through `findDestinationPageIfReady`.
 */
package com.fenrolix.android.prex.presentations.ui

import android.os.Build
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.BiometricLoginState
import com.fenrolix.android.domain.domain.auth.BiometricsCheckSessionExpireSoonAction
import com.fenrolix.android.domain.domain.auth.CheckAuthCookiesExistAction
import com.fenrolix.android.domain.domain.auth.IsLoginProcess
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.LogoutSuccessAction
import com.fenrolix.android.domain.domain.auth.RequestAutoLoginAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.domain.domain.global.FindDestinationPageFromExternalAction
import com.fenrolix.android.domain.domain.global.FinishAppAction
import com.fenrolix.android.domain.domain.global.GetI18nRegulationPolicyAction
import com.fenrolix.android.domain.domain.global.HandlePendingDestinationAction
import com.fenrolix.android.domain.domain.global.I18nState
import com.fenrolix.android.domain.domain.global.PendingNavigationAppendedState
import com.fenrolix.android.domain.domain.global.PendingNavigationState
import com.fenrolix.android.domain.domain.global.RequestHttpErrorHandleAction
import com.fenrolix.android.domain.domain.global.ShowErrorDebugMsgAction
import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateState
import com.fenrolix.android.domain.domain.global.VersionCheckAction
import com.fenrolix.android.domain.domain.maintenance.CheckMaintenanceStatusFromLocalAction
import com.fenrolix.android.domain.domain.maintenance.CheckMaintenanceStatusFromRemoteAction
import com.fenrolix.android.domain.domain.maintenance.FinishMaintenanceState
import com.fenrolix.android.domain.domain.maintenance.InProgressMaintenanceState
import com.fenrolix.android.domain.domain.maintenance.MaintenanceState
import com.fenrolix.android.domain.domain.maintenance.RestartAppDueToMaintenanceAction
import com.fenrolix.android.domain.domain.message.HandledMessageAction
import com.fenrolix.android.domain.domain.message.HandledMessageState
import com.fenrolix.android.domain.domain.message.MessageState
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarState
import com.fenrolix.android.domain.domain.message.ShowCommonToastState
import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.message.ShowCommonToastStringState
import com.fenrolix.android.domain.domain.message.ShowErrorToastState
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.SnackBarDismissedState
import com.fenrolix.android.domain.domain.navigation.NavigateHandledState
import com.fenrolix.android.domain.domain.navigation.NavigateState
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.network.ConnectWebSocketAction
import com.fenrolix.android.domain.domain.network.DisconnectWebSocketAction
import com.fenrolix.android.domain.domain.network.PingPrimaryDomainAction
import com.fenrolix.android.domain.domain.network.PingPublicDomainAction
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.domain.domain.security.InitCaptchaAction
import com.fenrolix.android.domain.domain.security.SecurityState
import com.fenrolix.android.domain.domain.security.ShowCaptchaState
import com.fenrolix.android.domain.helpers.ExternalEntryPointHelper
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.main.MainScreenVO
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.ui.main.MainScreenRO
import com.fenrolix.android.prex.presentations.ui.main.MainUserAction
import com.fenrolix.android.prex.presentations.ui.main.MainViewModelJobHolder
import com.fenrolix.android.prex.presentations.ui.main.VOProvider
import com.fenrolix.android.prex.presentations.ui.main.dialog.DialogUiState
import com.fenrolix.android.prex.presentations.ui.main.emitAuthState
import com.fenrolix.android.prex.presentations.ui.main.emitI18nState
import com.fenrolix.android.prex.presentations.ui.main.emitInitialize
import com.fenrolix.android.prex.presentations.ui.main.emitMessageState
import com.fenrolix.android.prex.presentations.ui.main.emitNudgeState
import com.fenrolix.android.prex.presentations.ui.main.emitRewardHubState
import com.fenrolix.android.prex.presentations.ui.main.emitSnapshotSpecUpdateState
import com.fenrolix.android.prex.presentations.ui.main.emitTradeHomeState
import com.fenrolix.android.prex.presentations.ui.main.snackbar.SnackBarUiState
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.LivelinessMonitor
import com.fenrolix.auth.domain.CaptchaFeatures
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.getLogTag
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.WebSocketCloseCode
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.errorDebugMsgHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.MessageHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.home.TradeHomeListLoadedState
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Created through the assisted factory below, because `messageHelper` and `securityHelper` are
 * activity-bound and must be passed in at creation time rather than injected.
 */
class MainViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
    navDestinationMapper: NavDestinationMapper,
    @Assisted private val messageHelper: MessageHelper,
    @Assisted private val securityHelper: SecurityHelper.Activity,
    @HelperModule.EncryptedSharedPreferencesHelperProvider private val encryptedSharedPreferences: SharedPreferenceHelper,
    @HelperModule.SharedPreferenceHelperProvider private val sharedPreferences: SharedPreferenceHelper,
    val deviceHelper: DeviceHelper,
    val remoteConfigRepository: RemoteConfigRepository,
    private val externalEntryPointHelper: ExternalEntryPointHelper,
    private val timeHelper: TimeHelper,
    private val cookieHelper: CookieHelper,
    val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    private val webSocketDataSource: WebSocketDataSource,
) : SubscribeViewModel(store), VOProvider {

    /**
     * Set once the first destination is the Market page with no previous destination. It is one of
     * the conditions `findDestinationPageIfReady` checks.
     */
    private var isFirstPageNavigated: Boolean = false
    /**
     * True between `onMainActivityStarted` or `onMainActivityRestarted` and
     * `onMainActivityStopped`. The job registered on stop reads it to decide whether the socket
     * must be dropped on restart.
     */
    var isMainActivityStarted: Boolean = false
    /**
     * Set when the network is lost and cleared on the next recovery, so a recovery only acts if a
     * loss was seen first.
     */
    private var isNetworkDisconnectedAndShouldDisconnectWebSocket = false

    /**
     * Latches to true the first time the external destination lookup is dispatched, so later auth
     * or maintenance states don't dispatch it again.
     */
    private var isPendingNavigationHandled: Boolean = false

    /**
     * Set by the stop job while the activity stays stopped, and consumed by
     * `onMainActivityRestarted`. `onDisconnected` clears it because a disconnected socket no
     * longer needs closing.
     */
    var needDisconnectSocketWhenRestarted: Boolean = false
    /**
     * Starts from the stored preference so it has a value before `initialize` replaces it with the
     * fetched remote value and its later updates.
     */
    var isUseChartWebViewProtocol: Boolean = remoteConfigRepository.enableWvbR230522FromPreference
    internal val wvbLivelinessMonitor = LivelinessMonitor(viewModelScope)
    /**
     * Backing store for `vo`. The `emit*State` helpers write through `vo`, and `mainScreenRO`
     * derives from this flow.
     */
    private val mainScreenVO: MutableStateFlow<MainScreenVO> =
        MutableStateFlow(MainScreenVO.empty)

    override var vo: MainScreenVO
        get() = mainScreenVO.value
        set(value) {
            mainScreenVO.value = value
        }

    /**
     * Maps each VO into the render object. Mapping starts only on the first subscriber and uses
     * `MainScreenRO.empty` until then.
     */
    val mainScreenRO: StateFlow<MainScreenRO> =
        MainScreenFlowMap(mainScreenVO).stateIn(scope, SharingStarted.Lazily, MainScreenRO.empty)

    /**
     * Holds the named jobs this class uses (`networkReconnect`, `networkListen`,
     * `webViewSetDummy`) and also receives every `AuthState` from `render`.
     */
    private val jobHolder =
        MainViewModelJobHolder(scope, viewModelScope, this, store, navDestinationMapper)
    val userAction =
        MainUserAction(
            storeProvider = this,
            voProvider = this,
            scope = scope,
            deviceHelper = deviceHelper,
            analyticsHelper = analyticsHelper,
            remoteConfigRepository = remoteConfigRepository,
            navDestinationMapper = navDestinationMapper,
            sharedPreferenceHelper = sharedPreferences,
        )

    /**
     * `closeDialog` resets this. `LoggedInState` and `LogoutState` read the login-waiting variants
     * to resume or redirect the waiting action.
     */
    val dialogUiState: MutableStateFlow<DialogUiState> =
        MutableStateFlow(DialogUiState.HideDialogUiState)
    /**
     * Shows one snackbar at a time. While it is not empty, new snackbar states wait in
     * `pendingShowBasicSnackBarStateList`.
     */
    val snackBarUiState: MutableStateFlow<SnackBarUiState> =
        MutableStateFlow(SnackBarUiState.empty)
    /**
     * Emitted when a pending navigation is appended so open bottom sheets close before navigating.
     * It has no replay, so only current collectors see it.
     */
    private val _bottomSheetCloseFlow = MutableSharedFlow<Unit>()
    val bottomSheetCloseFlow: SharedFlow<Unit> = _bottomSheetCloseFlow

    /**
     * Mirrors the latest `NavigateState` from the store. It starts as handled so no navigation
     * runs before the first real state arrives.
     */
    private val _navigationFlow: MutableStateFlow<NavigateState> =
        MutableStateFlow(NavigateHandledState)
    val navigationFlow: StateFlow<NavigateState> = _navigationFlow

    /**
     * Becomes true once the trade home list has loaded with at least one instrument. Nothing in
     * this class sets it back to false.
     */
    private val _isSplashScreenDoneFlow =
        MutableStateFlow(false)
    val isSplashScreenDoneFlow: StateFlow<Boolean> =
        _isSplashScreenDoneFlow

    /**
     * Starts at minus the window so the very first back press is always more than
     * `BACK_PRESS_TIME` after it and shows the toast instead of exiting.
     */
    private var lastBackPressedTime: Long = BACK_PRESS_TIME * -1

    /**
     * `CookieManager.getInstance` throws when the WebView provider can't be loaded. The catch
     * turns that into a one-button dialog instead of a crash.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            CookieManager.getInstance()
        } catch (ex: Exception) {
            dispatch(
                ShowOneBtnSimpleDialogAction(
                    "WebView not installed.",
                    "Please check the device settings and restart the app.",
                ),
            )
        }
    }

    fun closeDialog() {
        dialogUiState.value = DialogUiState.HideDialogUiState
    }

    /**
     * Times are in nanoseconds with a window of 2_500_000_000. For example, presses at 10 s and 11
     * s differ by 1 s and finish the app. Presses at 10 s and 14 s differ by 4 s, so the second
     * shows the toast again and becomes the new reference.
     */
    fun onBackPressedWithoutBackstack(timeInNanos: Long) {
        PrexLog.i("onBackPressedWithoutBackstack: $timeInNanos $lastBackPressedTime")
        if (timeInNanos - lastBackPressedTime > BACK_PRESS_TIME) {
            lastBackPressedTime = timeInNanos
            dispatch(ShowCommonToastStringAction("Double click to close app."))
        } else {
            dispatch(FinishAppAction)
        }
    }

    internal fun connectWebSocket() {
        dispatch(ConnectWebSocketAction)
    }

    private fun disconnectWebSocket() {
        dispatch(DisconnectWebSocketAction())
    }

    /**
     * Each branch resolves to the overload for the smart-cast type. ChallengeState and any other
     * state return false.
     */
    override tailrec fun render(state: State): Boolean {
        // Inside each branch `state` is smart-cast, so the call resolves to a private overload and
        // not back to this method. The return value reports whether the state was handled here.
        return when (state) {
            is I18nState -> render(state)
            is MessageState -> render(state)
            is AuthState -> render(state)
            is MaintenanceState -> render(state)
            is SecurityState -> render(state)
            is RewardHubState -> render(state)
            is NudgeState -> render(state)
            is PendingNavigationState -> render(state)
            is ChallengeState -> false
            is NavigateState -> render(state)
            is SnapshotSpecUpdateState -> render(state)
            is TradeHomeState -> render(state)
            else -> false
        }
    }

    private fun render(state: I18nState): Boolean {
        emitI18nState(state)
        return true
    }

    /**
     * Only `ShowCaptchaState` triggers work. The public id in the state is passed as the site key.
     * Every security state still counts as handled.
     */
    private fun render(state: SecurityState): Boolean {
        when (state) {
            is ShowCaptchaState -> showCaptcha(state, state.captchaPublicId, state.requiredFeature)
            else -> {}
        }
        return true
    }

    private fun render(state: RewardHubState): Boolean {
        emitRewardHubState(state)
        return true
    }

    private fun render(state: NudgeState): Boolean {
        emitNudgeState(state)
        return true
    }

    /**
     * For an appended navigation, this closes bottom sheets, runs the stored action, then
     * dispatches `HandlePendingDestinationAction` so the store can clear the pending entry.
     */
    private fun render(state: PendingNavigationState): Boolean {
        when (state) {
            is PendingNavigationAppendedState -> {
                scope.launch {
                    _bottomSheetCloseFlow.emit(Unit)
                }
                val pendingNavigation = state.pendingNavigation
                // The social referral page is routed through `dispatchLoginWaitingAction` rather
                // than dispatched directly, unlike every other pending action.
                if (pendingNavigation is PageNavigateAction &&
                    pendingNavigation.page == Page.SocialReferralPage
                ) {
                    store.dispatchLoginWaitingAction(pendingNavigation)
                } else {
                    dispatch(pendingNavigation)
                }
                dispatch(HandlePendingDestinationAction)
            }
            else -> {}
        }
        return true
    }

    /**
     * Runs the captcha check on `viewModelScope`. Both outcomes end with `InitCaptchaAction`, so
     * the captcha state is re-initialised whether verification passed or failed.
     */
    private fun showCaptcha(
        state: ShowCaptchaState,
        androidCaptchaSiteKey: String,
        requiredFeature: CaptchaFeatures,
    ) {
        viewModelScope.launch {
            securityHelper.geeTestCaptchaVerify(
                androidCaptchaSiteKey,
                {
                    // The success callback's result is copied into the success action's captcha
                    // request, and that copy is dispatched.
                    dispatch(state.onSuccessAction.copyCaptchaRequestDto(it) as Action)
                    dispatch(InitCaptchaAction)
                },
                {
                    // The failure callback may return null, and in that case only
                    // `InitCaptchaAction` is dispatched.
                    state.onFailedAction(it)?.apply { dispatch(this) }
                    dispatch(InitCaptchaAction)
                },
                requiredFeature,
            )
        }
    }

    /**
     * Each message state first updates the screen VO, then triggers its side effect, then marks
     * the message handled in the store.
     */
    private fun render(state: MessageState): Boolean {
        emitMessageState(state)

        when (state) {
            is ShowCommonToastState -> {
                messageHelper.showToast(state.messageResId)
            }

            is ShowCommonToastStringState -> {
                messageHelper.showToast(state.message)
            }

            is ShowErrorToastState -> {
                messageHelper.showErrorToast(state.errorMessageResId, state.errorMessageStr)
            }

            is ShowBasicSnackBarState -> {
                // A snackbar is already visible, so this one is queued and shown when the current
                // one is dismissed.
                if (snackBarUiState.value.isEmpty().not()) {
                    pendingShowBasicSnackBarStateList.add(state)
                } else {
                    snackBarUiState.value = SnackBarUiState(
                        startIconUrl = state.startIconUrl,
                        localStartIconType = state.localStartIconType,
                        message = state.message,
                        actionLabel = state.actionLabel,
                        timestamp = state.timestamp,
                        navigateAction = state.navigateAction,
                        snackBarType = state.snackBarType,
                        bottomPaddingAdditionalInDp = state.bottomPaddingAdditionalInDp,
                    )
                }
            }

            is SnackBarDismissedState -> {
                // On dismissal the oldest queued snackbar is shown next (first in, first out).
                // With an empty queue the snackbar is cleared.
                if (pendingShowBasicSnackBarStateList.isNotEmpty()) {
                    val pending = pendingShowBasicSnackBarStateList.removeAt(
                        0,
                    )
                    snackBarUiState.value = SnackBarUiState(
                        startIconUrl = pending.startIconUrl,
                        localStartIconType = pending.localStartIconType,
                        message = pending.message,
                        actionLabel = pending.actionLabel,
                        timestamp = pending.timestamp,
                        navigateAction = pending.navigateAction,
                        snackBarType = pending.snackBarType,
                        bottomPaddingAdditionalInDp = pending.bottomPaddingAdditionalInDp,
                    )
                } else {
                    snackBarUiState.value = SnackBarUiState.empty
                }
            }
            else -> {}
        }

        // `HandledMessageState` itself is skipped here. Otherwise acknowledging it would dispatch
        // `HandledMessageAction` again on every handled state.
        if (state is HandledMessageState == false) {
            dispatch(HandledMessageAction)
        }
        return true
    }

    /**
     * Queue of snackbar states waiting for the visible one to be dismissed. It is declared before
     * `init` so it exists when the collectors start.
     */
    private val pendingShowBasicSnackBarStateList = mutableListOf<ShowBasicSnackBarState>()

    /**
     * The `LazyLoadingEnable` remote flag is read on every auth state and passed into the VO
     * update along with the state.
     */
    private fun render(state: AuthState): Boolean {
        emitAuthState(
            state,
            remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable),
        )
        jobHolder.receiveAuthState(state)
        when (state) {
            is LoggedInState -> {
                // A login can satisfy the authenticated condition, so the destination lookup is
                // retried here.
                findDestinationPageIfReady()
                (dialogUiState.value as? DialogUiState.ShowLoginWaitingDialogUiState)?.let {
                    closeDialog()
                    dispatch(it.loginWaitingAction)
                }
                (dialogUiState.value as? DialogUiState.ShowLoginWaitingRunDialogUiState)?.let {
                    closeDialog()
                    it.loginWaitingRunnable.invoke()
                }
                // On API 26 and up, picture-in-picture is turned on once per user. Marking
                // `isDefaultPiPModeEnableChecked` stops this branch from firing again, even if the
                // user later disables it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!state.deviceSpecificUserDataVO.isDefaultPiPModeEnableChecked &&
                        !state.deviceSpecificUserDataVO.enablePipMode
                    ) {
                        dispatch(
                            UpdateDeviceSpecificUserDataAction(
                                userId = state.user.userId,
                                enablePipMode = true,
                                isDefaultPiPModeEnableChecked = true,
                            ),
                        )
                    }
                }
            }

            is LogoutState -> {
                // A settled logout also satisfies the auth condition for the destination lookup.
                findDestinationPageIfReady()
                (dialogUiState.value as? DialogUiState.ShowLoginWaitingDialogUiState)?.let {
                    closeDialog()
                    dispatch(PageNavigateAction(Page.LoginDialog))
                }
                (dialogUiState.value as? DialogUiState.ShowLoginWaitingRunDialogUiState)?.let {
                    closeDialog()
                    dispatch(PageNavigateAction(Page.LoginDialog))
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * Serialises the check-and-set in `findDestinationPageIfReady`, so two launches racing from
     * auth, maintenance and navigation can't both dispatch the lookup.
     */
    private val mutex = Mutex()

    /**
     * Kotlin runs initializers in declaration order. Fields the collectors use (the pending
     * snackbar list, `mutex`, `jobHolder`) are declared above this block so they exist before
     * `initialize` runs.
     */
    init {
        initialize()
    }

    /**
     * Dispatches the external destination lookup only when auth is settled, maintenance is
     * finished, the first page has been shown, and no lookup has run yet. Callers can invoke it
     * freely because only the first call that meets all conditions acts.
     */
    private fun findDestinationPageIfReady() {
        scope.launch {
            mutex.lock()
            try {
                if ((store.state.isAuthenticated || store.state.isLogoutAndReasonUpdated) &&
                    store.state.isMaintenanceFinished && isPendingNavigationHandled.not() &&
                    isFirstPageNavigated
                ) {
                    // Set before dispatching and while still holding the lock, so any later caller
                    // sees the flag and skips.
                    isPendingNavigationHandled = true
                    dispatch(FindDestinationPageFromExternalAction(store.state.isAuthenticated))
                }
            } finally {
                mutex.unlock()
            }
        }
    }

    private fun render(state: MaintenanceState): Boolean {
        when (state) {
            is FinishMaintenanceState -> {
                // When maintenance ends with `restartApp` set, the app restarts. Otherwise the
                // version check runs, the socket is reconnected, and the destination lookup is
                // retried.
                if (state.restartApp) {
                    dispatch(RestartAppDueToMaintenanceAction(false))
                } else {
                    dispatch(VersionCheckAction)
                    connectWebsocketIfDisconnected()
                    findDestinationPageIfReady()
                }
            }

            is InProgressMaintenanceState -> {
                // Polls the remote status every 5 s for as long as states stay in progress,
                // because each new in-progress state schedules another check.
                scope.launch {
                    delay(5_000L)
                    dispatch(CheckMaintenanceStatusFromRemoteAction)
                }
            }
            else -> {}
        }
        return true
    }

    private fun render(state: SnapshotSpecUpdateState): Boolean {
        emitSnapshotSpecUpdateState(state)
        return true
    }

    /**
     * The loop retries only if another writer changed the value between the read and the swap. The
     * net effect is that `state` ends up as the current value.
     */
    private fun render(state: NavigateState): Boolean {
        while (_navigationFlow.compareAndSet(_navigationFlow.value, state).not());
        return true
    }

    private fun render(state: TradeHomeState): Boolean {
        emitTradeHomeState(state)
        // An empty loaded list leaves the splash in place. For example, a loaded list with 3
        // instruments marks the splash as done, and one with 0 instruments does not.
        if (state is TradeHomeListLoadedState && state.instruments.isNotEmpty()) {
            while (_isSplashScreenDoneFlow.compareAndSet(_isSplashScreenDoneFlow.value, true)
                    .not()
            );
        }
        return true
    }

    /**
     * Called on each navigation change. Only the very first destination (no previous one) being
     * the Market page counts as the first page shown.
     */
    fun handlePendingNavigation(
        previousDestination: NavDestination?,
        currentDestination: NavDestination,
    ) {
        if (previousDestination == null && currentDestination.route == Page.MarketPage.getPath()
        ) {
            PrexLog.d(
                "Navigation",
                "${getLogTag()}.handlePendingNavigation: ${previousDestination?.route} -> ${currentDestination.route}",
            )
            isFirstPageNavigated = true
            findDestinationPageIfReady()
        }
    }

    /**
     * Called when webSocket is connected.
     */
    override suspend fun onConnected(state: WebSocketConnectedState) {
        // Starts collecting the connection status before attempting auto-login, so the status job
        // is registered even if auto-login is skipped.
        listenWebSocketStatus(state.connectionStatus)
        if (cookieHelper.hasAuthCookies()) {
            autoLogin()
        }
    }

    /**
     * Called when webSocket is disconnected to server.
     */
    override suspend fun onDisconnected(action: WebSocketDisconnectedState) {
        PrexLog.d("onDisconnected")
        needDisconnectSocketWhenRestarted =
            false
        // `skipReconnect` lets the disconnect reason suppress the reconnect. Otherwise a reconnect
        // is scheduled through `networkReconnect`.
        if (!action.skipReconnect) {
            reconnectWebSocket()
        }
        // A session expiry reported by the socket is handled like an HTTP 401 for a logged-in
        // user. The source is tagged as "WebSocket" and the current authenticated flag is passed
        // along.
        if (store.state.isLoggedIn &&
            action.isSessionExpired
        ) {
            dispatch(
                RequestHttpErrorHandleAction(
                    HttpResponseException(
                        HttpResponseStatus.Unauthorized,
                        HttpResponseStatus.Unauthorized.code,
                        "WebSocket",
                    ),
                    store.state.isAuthenticated,
                ),
            )
        }
    }

    /**
     * Every reconnect path (disconnects, the `pSwap` disconnect flow, maintenance end, resume)
     * goes through the same `networkReconnect` job slot.
     */
    private fun reconnectWebSocket() {
        jobHolder.networkReconnect.run {
            cancelAndRegister(EmptyCoroutineContext) {
                connectWebSocket()
            }
        }
    }

    /**
     * Do initialization.
     */
    override fun initialize() {
        // Each collector is stored under the view model name plus a state key. The `containsKey`
        // check means calling `initialize` again does not add a second collector for the same
        // state.
        with(name + "MessageState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<MessageState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "AuthState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<AuthState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "MaintenanceState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<MaintenanceState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "SecurityState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<SecurityState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "RewardHubState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<RewardHubState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "NudgeState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<NudgeState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "PendingNavigationState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<PendingNavigationState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "NavigateState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<NavigateState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "SnaptshotSpecUpdateState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<SnapshotSpecUpdateState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "TradeHomeState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<TradeHomeState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        with(name + "I18nState") {
            if (!collectors.containsKey(this)) {
                val collector = scope.launch {
                    store.stateFlow.filterIsInstance<I18nState>().collect { render(it) }
                }
                collectors[this] = collector
            }
        }

        // Replaces the preference-based value with the fetched remote value, then follows later
        // changes for as long as the scope lives.
        scope.launch {
            isUseChartWebViewProtocol = remoteConfigRepository.enableWvbR230522()
            remoteConfigRepository.enableWvbR230522Flow.collect { isUseChartWebViewProtocol = it }
        }

        // Clears expired sign-up credentials first, then rebuilds the initial VO each time the
        // snapshot spec fetch time changes.
        scope.launch {
            removeTempVerificationInfos()
            remoteConfigRepository.lastSnapshotSpecsFetchTimeNanos.collect {
                emitInitialize(remoteConfigRepository)
            }
        }

        // Fills the VO once right away, without waiting for the first fetch time emission.
        emitInitialize(remoteConfigRepository)

        // A local maintenance check is skipped if one is already checking or in progress, or if
        // OAuth validation is running.
        if (!store.state.isMaintenanceCheckingOrProgress && !store.state.isOAuthValidating) {
            dispatch(CheckMaintenanceStatusFromLocalAction)
        }

        dispatch(CheckAuthCookiesExistAction)

        // Routes global error debug messages into the store. `onDestroy` clears this so the
        // handler no longer points at this view model.
        errorDebugMsgHandler = { debugMsg ->
            dispatch(ShowErrorDebugMsgAction(debugMsg))
        }

        // Each emission from this flow schedules a reconnect through the same job slot as other
        // disconnects.
        scope.launch {
            webSocketDataSource.pSwapNoMsgAndDisconnectSharedFlow.collect { reconnectWebSocket() }
        }

        super.initialize()
    }

    /**
     * On network loss, this logs out locally and remembers the loss. On recovery, it syncs time
     * from NTP. If a loss was recorded and the socket still reports connected with no reconnect
     * job running, it disconnects the socket.
     */
    fun registerNetworkCallback() {
        deviceHelper.registerNetworkStateListener { hasNetwork ->
            if (!hasNetwork) {
                PrexLog.i("WebSocket", "Network is disconnected.")
                dispatch(LogoutSuccessAction)

                isNetworkDisconnectedAndShouldDisconnectWebSocket = true
            } else {
                timeHelper.syncFromNtpServer()
                if (isNetworkDisconnectedAndShouldDisconnectWebSocket) {
                    isNetworkDisconnectedAndShouldDisconnectWebSocket = false
                    if (isSocketConnected &&
                        jobHolder.networkReconnect.isActive().not()
                    ) {
                        PrexLog.i(
                            "WebSocket",
                            "Network is recovered. " +
                                "isSocketConnected = ${isSocketConnected} / " +
                                "networkReconnectJobIsActive = ${jobHolder.networkReconnect.isActive()}",
                        )
                        disconnectWebSocket()
                    } else {
                        PrexLog.i(
                            "WebSocket",
                            "Network is recovered. " +
                                "isSocketConnected = ${isSocketConnected} / " +
                                "networkReconnectJobIsActive = ${jobHolder.networkReconnect.isActive()}",
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the path asynchronously and does not trigger a destination lookup. Use
     * `consumeDeepLinkOrPushPayloads` with `destinationFinderRequired` for that.
     */
    fun setDeepLinkPath(value: String) {
        scope.launch {
            externalEntryPointHelper.setDeepLinkPath(value)
        }
    }

    /**
     * Consume deep link or push payload path.
     * if destinationFinderRequired is [true], [FindDestinationPageFromExternalAction] will be dispatched.
     */
    fun consumeDeepLinkOrPushPayloads(
        value: String?,
        destinationFinderRequired: Boolean = false,
    ) {
        scope.launch {
            // A null value is passed on as an empty string. The lookup below runs only after the
            // path is stored, because both steps run in the same coroutine.
            externalEntryPointHelper.setDeepLinkPath(value ?: "")

            if (destinationFinderRequired) {
                // This lookup bypasses `findDestinationPageIfReady`, so it ignores the readiness
                // conditions and the once-only flag.
                dispatch(FindDestinationPageFromExternalAction(store.state.isAuthenticated))
            }
        }
    }

    fun checkPrimaryPublicDomain() {
        dispatch(PingPrimaryDomainAction)
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDebugMsgHandler = null
    }

    @AssistedFactory
    interface MainViewModelAssistedFactory {
        fun create(messageHelper: MessageHelper, securityHelper: SecurityHelper.Activity): MainViewModel
    }

    companion object {
        /**
         * The returned factory ignores `modelClass` and always builds a `MainViewModel`. The
         * unchecked cast assumes callers request that type.
         */
        fun provideFactory(
            assistedFactory: MainViewModelAssistedFactory,
            messageHelper: MessageHelper,
            securityHelper: SecurityHelper.Activity,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(messageHelper, securityHelper) as T
            }

        /**
         * Time to exit app with double back press.
         */
        private val BACK_PRESS_TIME = 2.5.toDuration(DurationUnit.SECONDS).inWholeNanoseconds
    }

    /**
     * Replaces any previous status job on the default dispatcher. The collector discards every
     * value, so this only keeps the status flow collected.
     */
    private suspend fun listenWebSocketStatus(status: Flow<WebSocketConnectionStatus>) {
        jobHolder.networkListen.run {
            cancelAndRegister(PrexDispatchers.default) {
                status.collect { }
            }
        }
    }

    /**
     * The timestamp is in milliseconds, and 0 means nothing was saved. For example, a timestamp
     * saved at T is cleared once now is past T + 86_400_000. The email and password are removed
     * from the encrypted store along with the timestamp.
     */
    private fun removeTempVerificationInfos() {
        val savedTimestamp =
            sharedPreferences.load("sign_up_timestamp", 0L)
        if (savedTimestamp != 0L) {
            if (savedTimestamp + TimeUnit.DAYS.toMillis(1) < getCurrentTimeStampInMilli()) {
                // more than 1 day.
                encryptedSharedPreferences.remove("email")
                encryptedSharedPreferences.remove("pwd")
                sharedPreferences.remove("sign_up_timestamp")
            }
        }
    }

    /**
     * Does nothing while the socket is connected or connecting. It only acts when
     * `isSocketDisconnected` is true.
     */
    private fun connectWebsocketIfDisconnected() {
        if (isSocketDisconnected) {
            val isWebSocketInitialized = isSocketBeforeInitialized
            PrexLog.d("[WebSocket] reconnect from checkSocketStatus. Was initialized = $isWebSocketInitialized")
            // Calls connect directly when isSocketBeforeInitialized is true. Otherwise it goes
            // through reconnectWebSocket, which first cancels any pending reconnect job.
            if (isSocketBeforeInitialized) {
                connectWebSocket()
            } else {
                reconnectWebSocket()
            }
        }
    }

    /**
     * On every resume, this refreshes the regulation policy, reconnects the socket if needed,
     * tries auto-login when auth cookies exist, and pings the public domain.
     */
    override fun onResume() {
        super.onResume()
        PrexLog.d("${getLogTag()} onResume")

        dispatch(GetI18nRegulationPolicyAction)

        connectWebsocketIfDisconnected()

        if (cookieHelper.hasAuthCookies()) {
            autoLogin()
        }

        dispatch(PingPublicDomainAction)
    }

    override fun onPause() {
        super.onPause()
        PrexLog.d("MainViewModel onPause")
    }

    /**
     * The socket is disconnected before the base class is cleared, because dispatch goes through
     * this view model.
     */
    override fun onCleared() {
        PrexLog.d("MainViewModel onCleared called")
        disconnectWebSocket()
        super.onCleared()
    }

    /**
     * Auto-login is skipped while a login or biometric login is running, or when a user is already
     * loaded. This stops it running again from resume and socket connect.
     */
    private fun autoLogin() {
        // Assumes the store always holds an `AuthState`. The cast fails if it does not.
        val auth = (store.state.findState(AuthState::class) as AuthState)
        val isLoginProcess: Boolean = auth is IsLoginProcess
        val isAfterLogin: Boolean = auth is UserInfoAccessibleState && !auth.user.isEmpty
        val isBiometricLoginProcess: Boolean = auth is BiometricLoginState

        if (!isAfterLogin && !isLoginProcess && !isBiometricLoginProcess) {
            dispatch(
                RequestAutoLoginAction(
                    false,
                    store.state.isAuthenticated,
                    store.state.user.userId,
                ),
            )
        }
    }

    /**
     * Cancelling the job registered on stop means a quick stop-and-start never sets
     * `needDisconnectSocketWhenRestarted`.
     */
    fun onMainActivityStarted() {
        isMainActivityStarted = true
        jobHolder.webViewSetDummy.cancel()
    }

    fun onMainActivityRestarted() {
        // Reads the disconnected status once, so the log and the check below see the same value.
        val isSocketDisconnected = isSocketDisconnected
        PrexLog.d("MainActivity restarted - Reconnect $isSocketDisconnected ")
        isMainActivityStarted = true
        // If the activity stayed stopped long enough for the stop job to set the flag, a
        // still-open socket is closed with the normal close code.
        if (needDisconnectSocketWhenRestarted) {
            needDisconnectSocketWhenRestarted = false
            if (isSocketDisconnected.not()) {
                dispatch(DisconnectWebSocketAction(WebSocketCloseCode.CLOSE_NORMAL.code))
            }
        }
        // Every restart re-checks whether the biometric session expires soon and re-syncs the
        // clock.
        dispatch(BiometricsCheckSessionExpireSoonAction(store.state.user))
        timeHelper.syncFromNtpServer()
    }

    /**
     * The registered job sets the flag only if the activity has not started again by the time it
     * runs. `onMainActivityStarted` cancels it.
     */
    fun onMainActivityStopped() {
        isMainActivityStarted = false
        jobHolder.webViewSetDummy.run {
            cancelAndRegister(EmptyCoroutineContext) {
                if (!isMainActivityStarted) {
                    needDisconnectSocketWhenRestarted = true
                }
            }
        }
    }

    /**
     * Sends the supplied id as the only parameter of the id-mapping analytics event.
     */
    fun onAppsFlyerInit(appsFlyerId: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.AppsflyerIdMap,
            mapOf(AnalyticsEventParam.AppsflyerId to appsFlyerId),
        )
    }
}
