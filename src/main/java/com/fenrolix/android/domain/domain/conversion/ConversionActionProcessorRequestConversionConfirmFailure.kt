/*
 * Turns an HTTP failure of the confirm request into a failure action. The processor's parseError
 * gives an error type and an optional message, and a null message falls back to the default
 * conversion error text.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestConversionConfirmFailure(
    processor: ConversionActionProcessor,
    e: HttpResponseException,
) {
    val (type, message) = processor.parseError(e)

    emit(
        RequestConversionConfirmFailureAction(
            errorMessage = message ?: ConversionErrorType.defaultErrorMessage,
            errorType = type
        )
    )
}
