/*
 * Backs a developer settings screen by turning debug toggles, test-account requests and daily
 * check-in overrides into shared-preference reads and writes, then answering with success and
 * toast actions. The public transformer fields wrap one incoming action in flowOf and hand it to
 * the matching function, and the merger built in init receives this processor. Toggle handlers
 * save a flag and then either restart the app or emit GetDebugInfoAction, so the debug-info reader
 * reloads all five flags. The daily check-in handlers share a duration key and a last-click key
 * built from the user id and the API endpoint, so a write and a later read refer to the same entry
 * only while the endpoint is unchanged.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubUtils
import com.fenrolix.android.entities.developerMode.TestAccountVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Instant

/**
 * Handles developer-mode actions by writing each toggle to shared preferences under a fixed key,
 * then either restarting the app or re-dispatching GetDebugInfoAction.
 * Each handler maps a stream of developer-mode actions to result actions. flatMapLatest cancels
 * any unfinished handling of an earlier action when a newer one arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeveloperModeActionProcessor(
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    internal val deviceHelper: DeviceHelper,
    private val remoteConfigRepository: RemoteConfigRepositoryV2
) : ActionProcessor<AppState>() {

    init {
        // Each processor instance gets its own scope on PrexDispatchers.default, which is passed
        // with this processor to the merger that becomes actionProcessor.
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = DeveloperModeActionFlowMerger(scope, this)
    }

    /**
     * The single action is wrapped in a one-element flow so the Flow-based function below can
     * handle it; the other wrapper fields follow the same pattern.
     */
    val getDebugInfoAction = actionTransformer<GetDebugInfoAction> {
        getDebugInfoAction(flowOf(it))
    }

    val changeLocalizationEnable = actionTransformer<ChangeLocalizationEnableAction> {
        flow<Action> {
            Logger.d("Localization ChangeLocalizationEnableAction:${it.enable}")
            sharedPreferenceHelper.save("ENABLE_LOCALIZATION", it.enable)
            // The 100 ms pause comes between the save and restartApp; this flow emits nothing, so
            // no result action follows the toggle.
            delay(100)
            deviceHelper.restartApp()
        }
    }

    val changeDebugBannerEnable = actionTransformer<ChangeDebugBannerEnableAction> {
        flow<Action> {
            sharedPreferenceHelper.save("ENABLE_DEBUG_BANNER", it.enable)
            // Emitting GetDebugInfoAction makes getDebugInfoAction reload every flag, so the
            // reported state includes the value just saved.
            emit(GetDebugInfoAction)
        }
    }

    val changeChartLoadingTimeEnable = actionTransformer<ChangeChartLoadingTimeEnableAction> {
        flow<Action> {
            // The same save-then-refresh pattern is used under its own key; this key must match
            // the one read in getDebugInfoAction, or the toggle will read back as false.
            sharedPreferenceHelper.save("ENABLE_CHART_LOADING_TIME", it.enable)
            emit(GetDebugInfoAction)
        }
    }

    val changeWebSocketStatusPanelEnable = actionTransformer<ChangeWebSocketStatusPanelEnableAction> {
        flow<Action> {
            sharedPreferenceHelper.save("ENABLE_WEB_SOCKET_STATUS_PANEL", it.enable)
            emit(GetDebugInfoAction)
        }
    }

    val changeCpuUsageCheckEnable = actionTransformer<ChangeCpuUsageCheckEnableAction> {
        flow<Action> {
            sharedPreferenceHelper.save("ENABLE_CHECK_CPU_USAGE", it.enable)
            emit(GetDebugInfoAction)
        }
    }

    val getTestAccountAction = actionTransformer<GetTestAccountAction> {
        getTestAccountAction(flowOf(it))
    }

    val getDailyCheckInData = actionTransformer<GetDailyCheckInDataAction> {
        getDailyCheckInData(flowOf(it))
    }

    val setDailyCheckInDuration = actionTransformer<SetDailyCheckInDurationAction> {
        setDailyCheckInDuration(flowOf(it))
    }

    val setDailyCheckInLastRewardHubClickedDate = actionTransformer<SetDailyCheckInLastRewardHubClickedDateAction> {
        setDailyCheckInLastRewardHubClickedDate(flowOf(it))
    }

    val clearDailyCheckInData = actionTransformer<ClearDailyCheckInDataAction> {
        clearDailyCheckInData(flowOf(it))
    }

    fun clearDailyCheckInData(actions: Flow<ClearDailyCheckInDataAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // Removing both keys makes a later getDailyCheckInData fall back to its defaults
                // of 0 minutes and 0L nanoseconds.
                sharedPreferenceHelper.remove("DAILY_CHECK_IN_DURATION_MINUTES")
                // The key depends on userId and deviceHelper.apiEndpoint, so only the record for
                // that user on the current endpoint is removed.
                sharedPreferenceHelper.remove(
                    RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                        it.userId,
                        deviceHelper.apiEndpoint
                    )
                )
                emit(ClearDailyCheckInDataSuccessAction)
                emit(ShowCommonToastStringAction("Daily check-in data is cleared."))
            }
        }

    fun getDailyCheckInData(actions: Flow<GetDailyCheckInDataAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // An unset duration loads as 0, and the setter refuses values of 0 or less, so 0
                // here means that no override is stored.
                val dailyCheckInDuration = sharedPreferenceHelper.load(
                    "DAILY_CHECK_IN_DURATION_MINUTES",
                    0
                )
                // The value is the one written by setDailyCheckInLastRewardHubClickedDate under
                // the same user and endpoint key, and 0L means nothing is stored.
                val lastRewardHubClickedUTCNano = sharedPreferenceHelper.load(
                    RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                        it.userId,
                        deviceHelper.apiEndpoint
                    ),
                    0L
                )
                emit(GetDailyCheckInDataSuccessAction(dailyCheckInDuration, lastRewardHubClickedUTCNano))
            }
        }

    fun getDebugInfoAction(actions: Flow<GetDebugInfoAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // Missing flags default to false, so with no saved preferences all five debug
                // features are reported as off.
                val isEnableLocalization = sharedPreferenceHelper.load("ENABLE_LOCALIZATION", false)
                val isEnableDebugBanner = sharedPreferenceHelper.load("ENABLE_DEBUG_BANNER", false)
                val isEnableChartLoadingTime = sharedPreferenceHelper.load("ENABLE_CHART_LOADING_TIME", false)
                val isShowWebSocketStatusPanel = sharedPreferenceHelper.load("ENABLE_WEB_SOCKET_STATUS_PANEL", false)
                val isCheckCpuUsage = sharedPreferenceHelper.load("ENABLE_CHECK_CPU_USAGE", false)
                emit(GetDebugInfoSuccessAction(
                    isEnableLocalization,
                    isEnableDebugBanner,
                    isEnableChartLoadingTime,
                    isShowWebSocketStatusPanel,
                    isCheckCpuUsage
                ))
            }
        }

    fun getTestAccountAction(actions: Flow<GetTestAccountAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // getList receives the BuiltInTestAccounts key and the TestAccountVO class; if it
                // throws, the emit below is skipped and control goes to the catch.
                val testAccounts = remoteConfigRepository.getList(
                    RemoteConfigKey.BuiltInTestAccounts,
                    TestAccountVO::class.java
                )
                emit(GetTestAccountSuccessAction(testAccounts))
            }.catch {
                // A failed remote config lookup is only logged; nothing is emitted.
                Logger.i("SecretConfig", "Failed to get test accounts from remote config.")
            }
        }

    fun setDailyCheckInDuration(actions: Flow<SetDailyCheckInDurationAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // For example, 0 or -5 minutes emits only an error toast and returns without
                // saving, so any stored duration stays in place. A value of 30 is saved and then
                // echoed in the success action.
                if (it.durationInMinutes <= 0) {
                    emit(ShowErrorToastAction(errorMessageStr = "Input more than 0 minutes."))
                    return@flow
                } else {
                    sharedPreferenceHelper.save(
                        "DAILY_CHECK_IN_DURATION_MINUTES",
                        it.durationInMinutes
                    )
                }

                emit(SetDailyCheckInDurationSuccessAction(it.durationInMinutes))
                emit(ShowCommonToastStringAction("Duration minutes is updated."))
            }
        }

    fun setDailyCheckInLastRewardHubClickedDate(actions: Flow<SetDailyCheckInLastRewardHubClickedDateAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // The date arrives in milliseconds and is converted with epochTimeInNano before
                // saving, and the same value is emitted, so the success action carries what
                // getDailyCheckInData will later load.
                val utcTimeInNanos = Instant.fromEpochMilliseconds(it.dateInMills).epochTimeInNano()
                sharedPreferenceHelper.save(
                    RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                        it.userId,
                        deviceHelper.apiEndpoint
                    ),
                    utcTimeInNanos
                )
                emit(
                    SetDailyCheckInLastRewardHubClickedDateSuccessAction(
                        utcTimeInNanos
                    )
                )
                emit(ShowCommonToastStringAction("Last reward hub clicked date is updated."))
            }
        }

    /**
     * Only the simple class name is returned, so printing the processor gives a short label
     * without the package.
     */
    override fun toString(): String = javaClass.simpleName
}
