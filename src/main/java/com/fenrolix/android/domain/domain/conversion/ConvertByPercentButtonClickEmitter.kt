/*
 * Turns a percent-of-balance button tap into conversion form amounts. It takes that percentage of
 * the convertible balance and divides the result by the exchange rate. It then logs the tap to
 * analytics and emits one success action carrying both amounts and the chosen percent.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitConvertByPercentButtonClick(action: ConvertByPercentButtonClickAction, processor: ConversionActionProcessor) {
    // Example: a balance of 200 at 25 percent gives 200 × 25 / 100 = 50, rounded with
    // PrexRoundingType.amount.
    val fromAmount = action.convertibleBalance.mul(action.percent).safeDiv(100, roundingMode = PrexRoundingType.amount)
    val toAmount = fromAmount.safeDiv(action.exchangeRate, roundingMode = PrexRoundingType.amount)

    // The analytics event is sent before the emit, with the percent converted to a string.
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.ConversionPercentClick, mapOf(
            AnalyticsEventParam.Percentage to action.percent.toString(), AnalyticsEventParam.FromCurrency to action.fromCurrency, AnalyticsEventParam.ConvertibleBalance to action.convertibleBalance
        )
    )

    emit(ConvertByPercentButtonClickedSuccessAction(
        fromAmount = toAmount,
        toAmount = fromAmount,
        selectedPercent = action.percent
    ))
}
