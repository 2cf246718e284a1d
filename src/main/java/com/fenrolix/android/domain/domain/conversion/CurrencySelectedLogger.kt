/*
 * Sends one analytics event for a currency option click in conversion, built from the fields the
 * action carries and sent through the processor's analytics helper; it emits no action to the
 * collector.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencySelectedLogger(
    private val processor: ConversionActionProcessor,
    private val action: SendCurrencySelectedLoggingAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        processor.analyticsHelper.sendEvent(
            AnalyticsEvent.ConversionCurrencyOptionClick,
            mapOf(
                AnalyticsEventParam.FromCurrency to action.fromCurrency,
                AnalyticsEventParam.ToCurrency to action.toCurrency,
                AnalyticsEventParam.ConvertOptionType to action.convertOptionType.value,
                AnalyticsEventParam.ListOrder to action.listOrder,
                AnalyticsEventParam.SearchWord to action.searchWord
            )
        )
    }
}
