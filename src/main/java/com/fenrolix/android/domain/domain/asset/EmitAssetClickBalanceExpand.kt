/*
 * Handles a Balance expand toggle: sends analytics, then emits an action carrying the new state.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Track the Balance panel expand click and persist its expanded state.
 */
internal suspend fun AssetActionProcessor.emitAssetClickBalanceExpand(
    collector: FlowCollector<Action>,
    action: AssetToggleBalanceAction
) {
    // The IsOpen parameter reuses the expanded flag directly.
    analyticsHelper.sendEvent(
        AnalyticsEvent.PortfolioBalanceExpandClick,
        mapOf(AnalyticsEventParam.IsOpen to action.isExpanded)
    )

    // Passes the flag on per user id via this action; nothing is saved directly here.
    collector.emit(
        UpdateDeviceSpecificUserDataAction(
            userId = action.userId,
            isPortfolioBalanceDetailOpened = action.isExpanded
        )
    )
}
