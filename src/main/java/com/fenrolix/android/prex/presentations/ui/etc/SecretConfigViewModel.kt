/*
 * Backs a developer settings screen by mirroring developer-mode states from the Redux store into
 * StateFlows the UI observes, and by turning UI actions into store dispatches or shared-preference
 * writes. Store states arrive through a collector started in init and pass through render. Render
 * updates the toggle flows, the daily check-in config and the test account list, and the RO flows
 * are mapped lazily from those VO flows. Endpoint and secondary-domain changes are persisted to
 * preferences before the app is restarted. Test-account login dispatches a request, then polls
 * store state until the user is logged in before navigating back.
 */
package com.fenrolix.android.prex.presentations.ui.etc

import androidx.lifecycle.viewModelScope
import com.fenrolix.android.prex.di.HelperModule
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.auth.RequestLoginAction
import com.fenrolix.android.domain.domain.auth.ResetDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.developerMode.ChangeDailyCheckInDurationMinutesState
import com.fenrolix.android.domain.domain.developerMode.ChangeDailyCheckInLastRewardHubClickedDateState
import com.fenrolix.android.domain.domain.developerMode.ChangeDebugInfoState
import com.fenrolix.android.domain.domain.developerMode.ClearDailyCheckInDataAction
import com.fenrolix.android.domain.domain.developerMode.ClearDailyCheckInDataState
import com.fenrolix.android.domain.domain.developerMode.DeveloperModeState
import com.fenrolix.android.domain.domain.developerMode.GetDailyCheckInDataAction
import com.fenrolix.android.domain.domain.developerMode.GetDailyCheckInDataState
import com.fenrolix.android.domain.domain.developerMode.GetDebugInfoAction
import com.fenrolix.android.domain.domain.developerMode.GetTestAccountAction
import com.fenrolix.android.domain.domain.developerMode.GetTestAccountState
import com.fenrolix.android.domain.domain.developerMode.SetDailyCheckInDurationAction
import com.fenrolix.android.domain.domain.developerMode.SetDailyCheckInLastRewardHubClickedDateAction
import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.ExternalPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.developerMode.AccountManageVO
import com.fenrolix.android.entities.developerMode.DailyCheckInConfigVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.analytics.DebugAnalyticsSdk
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.ui.component.config.AccountManageDialogRO
import com.fenrolix.android.prex.presentations.ui.component.config.DailyCheckInConfigRO
import com.fenrolix.android.prex.presentations.ui.component.config.ro
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.LoggerHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.DebugPage
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Two SharedPreferenceHelper instances are injected by qualifier: the plain one holds endpoint
 * settings, and the encrypted one only has the FIDO2 credential id removed from it when the
 * endpoint changes.
 */
@HiltViewModel
class SecretConfigViewModel @Inject constructor(
    store: Store<out AppState>,
    private val deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider private val sharedPreferenceHelper: SharedPreferenceHelper,
    @HelperModule.EncryptedSharedPreferencesHelperProvider private val encryptedSharedPreferenceHelper: SharedPreferenceHelper,
    private val loggerHelper: LoggerHelper,
    private val cookieHelper: CookieHelper,
    private val datadogHelper: DatadogHelper,
    override val webAuthnRepository: WebAuthnRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel(store), SecretConfigNonReleaseUserActions {
    /**
     * Written as the custom URL whenever a non-custom endpoint is saved, and returned as the
     * default when no custom URL is stored.
     */
    private val customEndpointUrlPostfix: String = ".dev-endpoint.example"
    /**
     * Read from deviceHelper once at construction; nothing in this class assigns it afterwards,
     * because saveEndpoint restarts the app rather than updating it.
     */
    var currentEndpoint: PrexApiEndpoint = deviceHelper.apiEndpoint
        private set
    val buildConfigValues: Map<String, Any> = emptyMap()
    /**
     * Snapshot of the DebugAnalyticsSdk log taken at construction, sorted by the timestamp in
     * pair.first and formatted as "MM-dd hh:mm:ss"; entries logged later do not appear until a new
     * view model is created.
     */
    private val _analyticsLog =
        MutableStateFlow(DebugAnalyticsSdk.debugAnalyticsLog
            .sortedBy { it.first }
            .map { pair ->
                SimpleDateFormat("MM-dd hh:mm:ss").format(pair.first) to pair.second
            }
        )
    val analyticsLog: StateFlow<List<Pair<String, String>>> = _analyticsLog.asStateFlow()
    /**
     * Each debug toggle starts false and keeps that value until a ChangeDebugInfoState is
     * rendered.
     */
    private val _localizationEnableFlow = MutableStateFlow(false)
    val localizationEnableFlow: StateFlow<Boolean> = _localizationEnableFlow.asStateFlow()
    private val _debugBannerEnableFlow = MutableStateFlow(false)
    val debugBannerEnableFlow: StateFlow<Boolean> = _debugBannerEnableFlow.asStateFlow()
    private val _chartDataLoadingTimeEnableFlow = MutableStateFlow(false)
    val chartDataLoadingTimeEnableFlow: StateFlow<Boolean> = _chartDataLoadingTimeEnableFlow.asStateFlow()
    private val _webSocketStatusPanelEnableFlow = MutableStateFlow(false)
    val webSocketStatusPanelEnableFlow: StateFlow<Boolean> = _webSocketStatusPanelEnableFlow.asStateFlow()
    private val _cpuUsageCheckEnableFlow = MutableStateFlow(false)
    val cpuUsageCheckEnableFlow: StateFlow<Boolean> = _cpuUsageCheckEnableFlow.asStateFlow()
    /**
     * Mutable source for the check-in config; render writes here, and dailyCheckInConfigRO only
     * reads it.
     */
    private val dailyCheckInConfigVO = MutableStateFlow(DailyCheckInConfigVO.empty())
    internal val dailyCheckInConfigRO: StateFlow<DailyCheckInConfigRO> = dailyCheckInConfigVO.map {
        DailyCheckInConfigRO.fromVO(it)
    }.stateIn(viewModelScope, SharingStarted.Lazily, DailyCheckInConfigRO.fromVO(dailyCheckInConfigVO.value))
    /**
     * Holds the loaded test accounts and the isLoginProcess flag that render and login toggle.
     */
    private val accountManageVO = MutableStateFlow(AccountManageVO.empty)
    val accountManageRO: StateFlow<AccountManageDialogRO> = accountManageVO.map { it.ro() }
        .stateIn(scope, SharingStarted.Lazily, accountManageVO.value.ro())

    /**
     * Starts the store collector, then requests the debug info that drives the toggle flows.
     */
    init {
        // Collect developer mode states from the store only once per view model name
        val collectorKey = name + "DeveloperModeState"
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // flatMapMerge emits every DeveloperModeState in each app state's states list, and
                // distinctUntilChanged drops a state equal to the one just rendered, so a repeated
                // emission is not rendered twice.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<DeveloperModeState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors[collectorKey] = job
        }
        // Dispatched after the collector is launched; the toggle flows stay false until a
        // ChangeDebugInfoState is received.
        dispatch(GetDebugInfoAction)
    }

    /**
     * Returns false for states outside developer mode; the private overload returns true for every
     * DeveloperModeState, including unmatched ones through its else branch.
     */
    override fun render(state: State): Boolean = when(state) {
        is DeveloperModeState -> render(state)
        else -> false
    }
    private fun render(state: DeveloperModeState): Boolean = when(state) {
        is ChangeDebugInfoState -> {
            _localizationEnableFlow.value = state.enableLocalization
            _debugBannerEnableFlow.value = state.enableDebugBanner
            _chartDataLoadingTimeEnableFlow.value = state.enableChartLoadingTime
            _webSocketStatusPanelEnableFlow.value = state.enableWebSocketStatusPanel
            _cpuUsageCheckEnableFlow.value = state.enableCpuUsageCheck
            true
        }

        is GetTestAccountState -> {
            // Replacing the account list also clears isLoginProcess.
            accountManageVO.value = accountManageVO.value.copy(isLoginProcess = false, accounts = state.accounts)
            true
        }

        is GetDailyCheckInDataState -> {
            // Overwrites both fields; the reward-hub date is kept in nanoseconds as the state
            // delivers it.
            dailyCheckInConfigVO.value = dailyCheckInConfigVO.value.copy(
                dailyCheckInDurationMinutes = state.dailyCheckInDurationMinutes,
                lastRewardHubClickedDate = state.lastRewardHubClickedDateInNanos,
            )
            true
        }

        is ChangeDailyCheckInDurationMinutesState -> {
            // Partial update keeps the stored lastRewardHubClickedDate.
            dailyCheckInConfigVO.value = dailyCheckInConfigVO.value.copy(
                dailyCheckInDurationMinutes = state.dailyCheckInDurationMinutes,
            )
            true
        }

        is ChangeDailyCheckInLastRewardHubClickedDateState -> {
            // Partial update keeps the stored dailyCheckInDurationMinutes.
            dailyCheckInConfigVO.value = dailyCheckInConfigVO.value.copy(
                lastRewardHubClickedDate = state.lastRewardHubClickedDateInNanos,
            )
            true
        }

        // Matched by equality, not type, and it resets the whole config to its empty value.
        ClearDailyCheckInDataState -> {
            dailyCheckInConfigVO.value = DailyCheckInConfigVO.empty()
            true
        }

        else -> true
    }

    /**
     * Clears the local snapshot and the SDK's log, so a view model created later also starts with
     * an empty list.
     */
    fun clearAnalyticsLog() {
        _analyticsLog.value = emptyList()
        DebugAnalyticsSdk.clearLog()
    }
    fun saveEndpoint(endpoint: PrexApiEndpoint, url: String) {
        // For a custom endpoint the URL is put first in the history, duplicates are dropped and at
        // most 10 entries are kept; for example, URL "a" with history ["b","a"] becomes ["a","b"].
        if (endpoint == PrexApiEndpoint.Custom) {
            sharedPreferenceHelper.saveSync("PREFERENCE_KEY_CUSTOM_ENDPOINT_HISTORY", gson.toJson(listOf(url).plus(getCustomEndpointHistory()).distinct().take(10)))
            sharedPreferenceHelper.saveSync("ENDPOINT_CUSTOM_URL_SAVE_KEY", url)
        } else {
            sharedPreferenceHelper.saveSync("ENDPOINT_CUSTOM_URL_SAVE_KEY", customEndpointUrlPostfix)
        }
        // Only when the endpoint name is saved are the credential id and cookies removed; the
        // restart runs in the cookie callback, so it follows cookie removal.
        if (sharedPreferenceHelper.saveSync("ENDPOINT_NAME_SAVE_KEY", endpoint.name)) {
            encryptedSharedPreferenceHelper.removeSync("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
            cookieHelper.removeAllCookies {
                deviceHelper.restartApp()
            }
        }
    }
    /**
     * Falls back to customEndpointUrlPostfix when no custom URL has been saved.
     */
    fun getCustomUrlFromSharedPreference() = sharedPreferenceHelper.load("ENDPOINT_CUSTOM_URL_SAVE_KEY", customEndpointUrlPostfix)
    fun openEndpointConfig() = store.dispatch(PageNavigateAction(DebugPage.EndpointConfigPage))
    fun openAnalyticsLog() = store.dispatch(PageNavigateAction(DebugPage.AnalyticsLogPage))
    /**
     * Shows a confirmation dialog, and the work runs only from its OK button.
     */
    fun toggleSecondaryPublicDomain() {
        store.dispatch(ShowTwoBtnSimpleDialogAction(
            null,
            content = "Toggle secondary public domain and reset?",
            onClickOkBtn = {
                viewModelScope.launch {
                    try {
                        // When already on the secondary domain an empty string is saved; otherwise
                        // the domain is fetched from remote config.
                        val settingUrl = if (PrexApiEndpoint.Public.isSecondaryDomain) {
                            ""
                        } else {
                            remoteConfigRepository.secondaryDomain()
                        }
                        sharedPreferenceHelper.saveSync(
                            "PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN",
                            settingUrl
                        )
                        // The time of the change is stored in epoch milliseconds next to the
                        // domain.
                        sharedPreferenceHelper.saveSync(
                            "PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS",
                            Clock.System.now().toEpochMilliseconds()
                        )
                        deviceHelper.restartApp()
                    } catch (e: Exception) {
                        store.dispatch(
                            ShowCommonToastStringAction(
                                "Failed to toggle secondary public domain. ${e.message}"
                            )
                        )
                    }
                }
            },
        ))
    }
    fun openAccountManagement() = store.dispatch(PageNavigateAction(DebugPage.AccountManagementPage))

    fun saveLog() {
        // The returned path is shown in a toast; an empty result is treated as failure and shows
        // the failure toast instead.
        loggerHelper.moveLogFileToExternal()
            .takeIf { it.isNotEmpty() }?.also {
                dispatch(ShowCommonToastStringAction("save log to $it"))
            } ?: dispatch(ShowCommonToastStringAction("failed to save log"))
    }
    fun makeCrash() {
        // Throws unconditionally, and nothing here catches it, so it propagates to the caller.
        throw Exception("Intended Crash")
    }
    fun testChartAndAllSocket() = store.dispatch(PageNavigateAction(DebugPage.TestChartAllSocketPage))
    fun clearWebViewCache() {
        deviceHelper.clearWebViewCache()
        // The confirmation dialog is dispatched right after clearWebViewCache returns.
        store.dispatch(ShowOneBtnSimpleDialogAction(
            null,
            content = "WebView cache is cleared."
        ))
    }
    /**
     * Uses the user id from the store's current state at the time of the call.
     */
    fun resetDeviceSpecificUserDataVO() = store.dispatch(ResetDeviceSpecificUserDataAction(store.state.user.userId))

    fun getCustomEndpointHistory(): List<String> {
        // A missing key or history that Gson fails to parse both give an empty list.
        val history = sharedPreferenceHelper.loadNullable("PREFERENCE_KEY_CUSTOM_ENDPOINT_HISTORY") ?: return emptyList()
        return try {
            gson.fromJson(history, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun moveDailyCheckInConfigEditPage() = store.dispatch(PageNavigateAction(DebugPage.EditDailyCheckInConfigPage))
    fun moveDesignSystemGuidePage() = store.dispatch(PageNavigateAction(DebugPage.DesignSystemGuidePage))

    fun requestTestAccounts() = dispatch(GetTestAccountAction)
    fun requestDailyCheckInData() = dispatch(GetDailyCheckInDataAction(store.state.user.userId))
    fun requestDailyCheckInDurationMinutesChange(minutes: String) {
        // Non-numeric input is sent as 0; for example, "15" sends 15 and "abc" sends 0.
        dispatch(SetDailyCheckInDurationAction(minutes.toIntOrNull() ?: 0))
    }
    fun requestDailyCheckInLastRewardHubClickedDateChange(dateInNanos: Long) {
        // The date is forwarded in nanoseconds together with the current user id.
        dispatch(SetDailyCheckInLastRewardHubClickedDateAction(store.state.user.userId, dateInNanos))
    }
    fun clearDailyCheckInData() {
        dispatch(ClearDailyCheckInDataAction(store.state.user.userId))
    }

    fun excuteAppLink(url: String) {
        // Forwards the URL unchanged to external navigation.
        this.dispatch(ExternalPageNavigateAction(
            url = url,
        ))
    }

    fun login(accountId: String) {
        // Login is attempted only when the store reports a logged-out state; otherwise a dialog
        // says the user is already logged in.
        if (store.state.isLogout) {
            // The account is looked up in the list already loaded by requestTestAccounts, so an
            // unknown id does nothing.
            accountManageVO.value.accounts.find { it.id == accountId }?.also {
                store.dispatch(RequestLoginAction(accountId, it.pwd))
                accountManageVO.value = accountManageVO.value.copy(isLoginProcess = true)
                // Polls every half second until the store reports a logged-in user, then clears
                // the flag and navigates back to MarketPage; cancelling scope stops the loop.
                scope.launch {
                    while (!store.state.isLoggedIn) {
                        delay(0.5.seconds)
                    }
                    accountManageVO.value = accountManageVO.value.copy(isLoginProcess = false)
                    store.dispatch(BackNavigateToAction(Page.MarketPage))
                }
            }
        } else {
            store.dispatch(ShowOneBtnSimpleDialogAction(null, content = "Already logged in."))
        }
    }
}
