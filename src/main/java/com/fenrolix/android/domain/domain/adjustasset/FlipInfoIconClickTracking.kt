package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

/**
 * Tracks a click on the Instant Flip info icon with its location and combo count.
 */
internal fun AdjustAssetActionProcessor.trackFlipInfoIconClick(
    action: ClickInstantFlipInfoIconAction,
) {
    // Location and combo count are forwarded unchanged, so the caller decides both values.
    analyticsHelper.sendEvent(
        AnalyticsEvent.InstantFlipInfoClick,
        mapOf(
            AnalyticsEventParam.EventLocation to action.eventLocation,
            AnalyticsEventParam.NumCombo to action.numCombo,
        ),
    )
}
