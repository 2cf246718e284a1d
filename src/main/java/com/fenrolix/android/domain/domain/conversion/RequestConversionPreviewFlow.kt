/*
 * Fetches a conversion preview for the action's currency pair through the processor and emits it
 * as a success action; failures of that call are not caught here.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestConversionPreviewFlow(
    private val processor: ConversionActionProcessor, private val action: RequestConversionPreviewAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val conversionPreviewVO = processor.getConversionPreview(
            action.fromCurrency,
            action.toCurrency
        )

        // Emission happens only after the preview call returns.
        collector.emit(
            RequestConversionPreviewSuccessAction(
                preview = conversionPreviewVO
            )
        )
    }
}
