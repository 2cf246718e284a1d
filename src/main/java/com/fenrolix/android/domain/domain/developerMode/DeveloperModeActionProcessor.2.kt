package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Handles developer-mode actions by writing each toggle to shared preferences under a fixed key,
 * then either restarting the app or re-dispatching GetDebugInfoAction.
 */
class DeveloperModeActionProcessor(
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    internal val deviceHelper: DeviceHelper,
    private val remoteConfigRepository: RemoteConfigRepositoryV2
) : ActionProcessor<AppState>() {

    init {
        // Every transformer below, including the delay before restart, runs in this scope on
        // PrexDispatchers.default.
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = createActionProcessor(scope)
    }

    /**
     * Produces no follow-up action of its own.
     */
    val getDebugInfoAction = actionTransformer<GetDebugInfoAction> {
        emptyFlow<Action>()
    }

    val changeLocalizationEnable = actionTransformer<ChangeLocalizationEnableAction> {
        flow<Action> {
            Logger.d("Localization ChangeLocalizationEnableAction:${it.enable}")
            sharedPreferenceHelper.save("ENABLE_LOCALIZATION", it.enable)
            // The preference is saved first and this flow emits nothing, so the new localization
            // value only takes effect after the restart.
            delay(100)
            deviceHelper.restartApp()
        }
    }

    val changeDebugBannerEnable = actionTransformer<ChangeDebugBannerEnableAction> {
        flow<Action> {
            sharedPreferenceHelper.save("ENABLE_DEBUG_BANNER", it.enable)
            // Re-dispatching GetDebugInfoAction after the save lets state pick up the changed
            // flag. The same pattern follows in the next three transformers.
            emit(GetDebugInfoAction)
        }
    }

    val changeChartLoadingTimeEnable = actionTransformer<ChangeChartLoadingTimeEnableAction> {
        flow<Action> {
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
        emptyFlow<Action>()
    }

    val getDailyCheckInData = actionTransformer<GetDailyCheckInDataAction> {
        emptyFlow<Action>()
    }

    val setDailyCheckInDuration = actionTransformer<SetDailyCheckInDurationAction> {
        emptyFlow<Action>()
    }

    val setDailyCheckInLastRewardHubClickedDate = actionTransformer<SetDailyCheckInLastRewardHubClickedDateAction> {
        emptyFlow<Action>()
    }

    val clearDailyCheckInData = actionTransformer<ClearDailyCheckInDataAction> {
        emptyFlow<Action>()
    }

    override fun toString(): String = javaClass.simpleName
}
