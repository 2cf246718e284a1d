/*
 * Reducer that maps a successful version check to the next AppVersionState. A recommended or
 * enforced update gives NewVersionExistState with the result and VO, no update gives
 * LatestAppVersionState, and every other action keeps the current state.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.core.data.config.VersionCheckResult

class AppVersionReducer : Reducer<AppVersionState> {
    override fun reduce(state: AppVersionState, action: Action): AppVersionState {
        // Actions that are not GlobalAction skip straight to returning the unchanged state.
        if (action is GlobalAction) {
            when (action) {
                is VersionCheckSuccessAction -> {
                    val versionCheckResult = action.versionCheckResult

                    // This when is returned as a value, so it must cover every VersionCheckResult,
                    // and a new value won't compile until it is mapped here.
                    return when (versionCheckResult) {
                        VersionCheckResult.RECOMMEND_UPDATE_TO_LATEST,
                        VersionCheckResult.ENFORCE_UPDATE_TO_LATEST -> {
                            NewVersionExistState(
                                versionCheckResult = action.versionCheckResult,
                                versionCheckVO = action.versionCheckVO
                            )
                        }

                        VersionCheckResult.NONE -> {
                            LatestAppVersionState(
                                versionCheckVO = action.versionCheckVO
                            )
                        }
                    }
                }

                else -> {

                }
            }
        }

        // Reached for any action other than VersionCheckSuccessAction, and the same instance is
        // returned.
        return state
    }
}
