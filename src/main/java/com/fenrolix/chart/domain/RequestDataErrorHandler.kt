package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.ErrorAction

// Reports a failed data request to the store as an ErrorAction.
internal class RequestDataErrorHandler(
    private val processor: ChartActionProcessor
) {
    /**
     * A throwable with a null message is reported as "Unknown Error".
     */
    suspend fun handle(e: Throwable) {
        processor.dispatcher.dispatch(ErrorAction(e.message ?: "Unknown Error"))
    }
}
