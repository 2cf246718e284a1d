/*
 * Maps developer-mode success actions to new developer-mode states, replacing the whole state
 * rather than merging fields into it. Each handled success action yields one state subtype
 * carrying that action's payload. Every other action, including developer-mode requests, leaves
 * the state unchanged.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class DeveloperModeReducer : Reducer<DeveloperModeState> {
    override fun reduce(
        state: DeveloperModeState,
        action: Action
    ): DeveloperModeState {
        if (action is DeveloperModeAction) {
            return when (action) {
                is GetDebugInfoSuccessAction -> {
                    // Arguments are positional, so the five flags must stay in the same order as
                    // this state's constructor parameters.
                    ChangeDebugInfoState(
                        action.enableLocalization,
                        action.enableDebugBanner,
                        action.enableChartLoadingTime,
                        action.enableWebSocketStatusPanel,
                        action.enableCpuUsageCheck
                    )
                }
                is GetTestAccountSuccessAction -> {
                    GetTestAccountState(
                        action.accounts
                    )
                }
                is GetDailyCheckInDataSuccessAction -> {
                    GetDailyCheckInDataState(
                        action.durationInMinutes,
                        action.lastRewardHubClickedDateInNanos
                    )
                }
                is SetDailyCheckInDurationSuccessAction -> {
                    ChangeDailyCheckInDurationMinutesState(
                        action.durationInMinutes,
                    )
                }
                is SetDailyCheckInLastRewardHubClickedDateSuccessAction -> {
                    ChangeDailyCheckInLastRewardHubClickedDateState(
                        action.dateInNanos,
                    )
                }
                // Compared by equality rather than by type, so only this exact value matches.
                ClearDailyCheckInDataSuccessAction -> {
                    ClearDailyCheckInDataState
                }
                else -> state
            }
        }
        // Reached only for actions outside the developer-mode action hierarchy.
        return state
    }
}
