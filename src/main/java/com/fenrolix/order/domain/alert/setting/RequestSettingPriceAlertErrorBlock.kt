/*
 * Turns an HTTP error from the alert request into a ResponsePriceAlertSettingErrorAction. It tries
 * the V2 error body first, falls back to V1, and asks the processor to map whichever one parsed to
 * a PriceAlertErrorType. Limit errors get fixed messages, while unmatched, unparsable or
 * invalid-parameter errors reuse the exception message.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.order.entities.PriceAlertErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class RequestSettingPriceAlertErrorBlock(
    private val processor: PriceAlertSettingActionProcessor,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        val errorBodyV2 = e.parseIntoErrorBodyV2()
        // V2 counts as parsed only when its error field is non-null, and otherwise V1 is tried.
        val errorType = if (errorBodyV2?.error != null) {
            processor.findMatches(PriceAlertErrorType.entries, errorBodyV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            val error = e.parseIntoErrorBodyV1()?.error
            if (error != null) {
                processor.findMatches(PriceAlertErrorType.entries, error)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                null
            }
        }
        // This when is an exhaustive expression over the nullable enum, so adding a
        // PriceAlertErrorType entry requires a branch here.
        val resultAction = when (errorType) {
            null -> ResponsePriceAlertSettingErrorAction(message = e.message)
            PriceAlertErrorType.INVALID_PARAMETER -> ResponsePriceAlertSettingErrorAction(message = e.message)
            PriceAlertErrorType.SYMBOL_MAX_ALERTS -> ResponsePriceAlertSettingErrorAction(message = "You have reached the alert limit per symbol")
            PriceAlertErrorType.TOTAL_MAX_ALERTS -> ResponsePriceAlertSettingErrorAction(message = "You have reached the total alert limit")
        }
        collector.emit(resultAction)
    }
}
