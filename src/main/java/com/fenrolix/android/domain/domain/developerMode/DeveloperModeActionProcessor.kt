package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubUtils
import com.fenrolix.android.entities.developerMode.TestAccountVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Instant

/**
 * Each handler maps a stream of developer-mode actions to result actions. flatMapLatest cancels
 * any unfinished handling of an earlier action when a newer one arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeveloperModeActionProcessor(
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    fun clearDailyCheckInData(actions: Flow<ClearDailyCheckInDataAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // The duration key is shared by all users. Only the last-clicked key is scoped to
                // the user and endpoint.
                sharedPreferenceHelper.remove("DAILY_CHECK_IN_DURATION_MINUTES")
                sharedPreferenceHelper.remove(
                    RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                        it.userId,
                        deviceHelper.getApiEndpoint()
                    )
                )
                emit(ClearDailyCheckInDataSuccessAction)
                emit(ShowCommonToastStringAction("Daily check-in data is cleared."))
            }
        }

    fun getDailyCheckInData(actions: Flow<GetDailyCheckInDataAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // This falls back to 0 when no duration was ever saved. The setter never stores 0,
                // so 0 here means unset.
                val dailyCheckInDuration = sharedPreferenceHelper.load(
                    "DAILY_CHECK_IN_DURATION_MINUTES",
                    0
                )
                // The key is built from the user ID and the current API endpoint, so each account
                // and endpoint keeps its own timestamp. It falls back to 0L when none was saved.
                val lastRewardHubClickedUTCNano = sharedPreferenceHelper.load(
                    RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                        it.userId,
                        deviceHelper.getApiEndpoint()
                    ),
                    0L
                )
                emit(GetDailyCheckInDataSuccessAction(dailyCheckInDuration, lastRewardHubClickedUTCNano))
            }
        }

    fun getDebugInfoAction(actions: Flow<GetDebugInfoAction>): Flow<Action> =
        actions.flatMapLatest {
            flow {
                // Every debug flag reads as false until it has been saved.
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
                // Zero or negative minutes are rejected before saving, so a stored duration is
                // always above 0 and no success action follows.
                if (it.durationInMinutes <= 0) {
                    emit(ShowErrorToastAction(message = "Input more than 0 minutes."))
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
                // The input is in epoch milliseconds, but the stored value and the success action
                // carry nanoseconds, the unit read back by getDailyCheckInData.
                val utcTimeInNanos = Instant.fromEpochMilliseconds(it.dateInMills).epochTimeInNano()
                sharedPreferenceHelper.save(
                    RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                        it.userId,
                        deviceHelper.getApiEndpoint()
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
}
