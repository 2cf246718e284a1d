/*
 * Converts a percentage choice into a stake amount, emits it as an input-change action, and then
 * reports the choice to analytics.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.stakeInputChangedFlow(
    action: StakeInputChangedFromPercent,
    processor: AddStakeActionProcessor,
) = coroutineScope {
    // The amount is the stakable balance times the percent, divided by 100; for example, 200 at 25
    // percent gives 200 × 25 / 100 = 50.
    val stakeAmount = action.stakableAmount.mul(PrexNumber.fromNumber(action.selectedPercent)).safeDiv(100)
    // The amount is formatted to the action's precision with the stake rounding mode, so the input
    // receives a string rather than a number.
    val nextAction = StakeInputChangedAction(stakeAmount.toString(action.precision, PrexRoundingType.stakeAmount))
    emit(nextAction)
    // This runs only after the emit returns, and sends the raw percent and the symbol as
    // parameters.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.StakePercentageClick,
        mapOf(
            AnalyticsEventParam.Percentage to action.selectedPercent,
            AnalyticsEventParam.Symbol to action.symbol
        )
    )
}
