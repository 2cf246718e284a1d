/*
 * Turns one app state into a flow of its RewardHubState entries, in collection order; if there are
 * none, the flow completes without emitting.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun rewardHubStates(
    appState: AppState,
): Flow<RewardHubState> {
    return appState.states
        .filterIsInstance<RewardHubState>()
        .asFlow()
}
