/*
 * Dispatches a throwable as an ErrorAction, using "Unknown Error" when its message is null.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.ErrorAction

internal fun ChartActionProcessor.dispatchClearDataFlowError(error: Throwable) {
    dispatcher.dispatch(
        ErrorAction(
            error.message ?: "Unknown Error"
        )
    )
}
