package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Analytics side effect of clicking the Balance tooltip icon.
 */
internal suspend fun AssetActionProcessor.emitAssetClickBalanceTooltip(collector: FlowCollector<Action>) {
    // Only an analytics event is sent, and nothing is emitted to the collector.
    analyticsHelper.sendEvent(AnalyticsEvent.YourBalanceTooltipClick)
}
