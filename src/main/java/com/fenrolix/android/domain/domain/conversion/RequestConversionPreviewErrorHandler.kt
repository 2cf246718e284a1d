/*
 * Turns an HTTP failure of the conversion preview request into an ErrorAction whose message embeds
 * the exception's string form, and emits it to the collector.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal class RequestConversionPreviewErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Action>, e: HttpResponseException
    ) {
        collector.emit(ErrorAction(msg = "An error occurred by calling conversion preview api : $e"))
    }
}
