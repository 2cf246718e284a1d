/*
 * Takes a collector and an HttpResponseException and returns at once, so no action is emitted for
 * the error.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ConversionButtonErrorHandler {
    // Errors are ignored.
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        return
    }
}
