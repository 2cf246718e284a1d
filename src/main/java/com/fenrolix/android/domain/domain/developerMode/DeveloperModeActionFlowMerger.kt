/*
 * Fans one action stream out to eleven developer-mode processor handlers and merges what they
 * return into a single flow, so their outputs interleave as they arrive.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class DeveloperModeActionFlowMerger(
    private val scope: CoroutineScope,
    private val processor: DeveloperModeActionProcessor
): (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Eager sharing collects the upstream once in scope for all handlers, and with no replay
        // an action emitted before a handler subscribes is missed by it.
        val share = flow.shareIn(scope, SharingStarted.Eagerly)
        return merge(
            processor.getDebugInfoAction(share),
            processor.changeLocalizationEnable(share),
            processor.changeDebugBannerEnable(share),
            processor.changeChartLoadingTimeEnable(share),
            processor.changeWebSocketStatusPanelEnable(share),
            processor.changeCpuUsageCheckEnable(share),
            processor.getDailyCheckInData(share),
            processor.setDailyCheckInDuration(share),
            processor.setDailyCheckInLastRewardHubClickedDate(share),
            processor.clearDailyCheckInData(share),
            processor.getTestAccountAction(share)
        )
    }
}
