/*
 * Turns an UnstakeConfirmClickLoggingAction into one UnstakeConfirmClick analytics event through
 * the processor's analyticsHelper, with the action's symbol as its only parameter.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun logUnstakeConfirmClick(
    processor: EarnActionProcessor,
    action: UnstakeConfirmClickLoggingAction,
) {
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.UnstakeConfirmClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
        ),
    )
}
