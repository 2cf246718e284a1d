/*
 * Sends the pending TpSl setting click analytics event with the action's order parameters.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun AssetActionProcessor.sendPendingTpSlSettingClickEvent(
    action: PendingTpSlSettingClickAction
) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.PendingTpSlSettingClick,
        mapOf(
            AnalyticsEventParam.EventLocation to if (action.isFromOrder) "order_confirmation_page" else "assets_tab",
            AnalyticsEventParam.Leverage to action.leverage,
            AnalyticsEventParam.Position to com.fenrolix.analytics.analyticsPosition(action.orderSide),
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.TpSlPrice to action.tpSlPrice,
            AnalyticsEventParam.TpSlType to action.tpSlType,
            AnalyticsEventParam.TriggerPrice to action.triggerPrice,
            AnalyticsEventParam.Quantity to action.quantity,
        )
    )
}
