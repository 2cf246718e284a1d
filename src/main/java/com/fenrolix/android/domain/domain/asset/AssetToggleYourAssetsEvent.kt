/*
 * Reports an expand or collapse of the holdings section to analytics through the processor's
 * helper. The event carries the new open state and the analytics type of the selected assets tab.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType

fun AssetActionProcessor.trackToggleYourAssets(action: AssetToggleYourAssetsAction) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.YourHoldingsExpandClick,
        params = mapOf(
            AnalyticsEventParam.IsOpen to action.isExpand,
            AnalyticsEventParam.TabType to analyticsType(action.selectedAssetsTab),
        )
    )
}
