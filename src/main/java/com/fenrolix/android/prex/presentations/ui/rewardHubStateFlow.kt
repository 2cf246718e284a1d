/*
 * Turns one AppState into a flow of its RewardHubState entries in iteration order, or an empty
 * flow if there are none.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun rewardHubStateFlow(state: AppState): Flow<RewardHubState> =
    state.states.filterIsInstance<RewardHubState>().asFlow()
