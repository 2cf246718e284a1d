/*
 * flatMapMerge splits each app state into its RewardHubState entries, and each entry that differs
 * from the one before it is rendered.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectRewardHubStates() {
    store.stateEmitter
        .flatMapMerge(transform = ::rewardHubStates )
        .distinctUntilChanged(RewardHubStateEquality)
        .collect(RewardHubStateCollector(this))
}
