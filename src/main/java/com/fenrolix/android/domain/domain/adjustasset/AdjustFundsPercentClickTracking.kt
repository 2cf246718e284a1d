package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.asset.AdjustFundsCategory

/**
 * Tracks a percent selection on the adjust funds input, reporting the
 * percentage as a fraction and the add/remove page as its location.
 */
internal fun AdjustAssetActionProcessor.trackAdjustFundsPercentClick(
    action: AdjustFundsInputAmountPercentageClickAction,
) {
    // Every category other than ADD_FUNDS reports as the remove page.
    val eventLocation = when (action.adjustFundsCategory) {
        AdjustFundsCategory.ADD_FUNDS -> "position_adjust_add_page"
        else -> "position_adjust_remove_page"
    }
    // Percentage is reported as a fraction; converting to Float before dividing keeps the
    // fractional part, so 25 becomes 0.25.
    analyticsHelper.sendEvent(
        AnalyticsEvent.SelectPercentageClick,
        mapOf(
            AnalyticsEventParam.Percentage to (action.percentage.toFloat() / 100),
            AnalyticsEventParam.EventLocation to eventLocation,
            AnalyticsEventParam.PercentageType to "adjust_funds",
        ),
    )
}
