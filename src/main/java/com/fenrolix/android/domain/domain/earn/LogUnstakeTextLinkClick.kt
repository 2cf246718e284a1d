/*
 * Turns an UnstakeTextLinkClickLoggingAction into one UnstakeTextLinkClick analytics event through
 * the processor's analyticsHelper, with the action's symbol as its only parameter.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun logUnstakeTextLinkClick(
    processor: EarnActionProcessor,
    action: UnstakeTextLinkClickLoggingAction,
) {
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.UnstakeTextLinkClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
        ),
    )
}
