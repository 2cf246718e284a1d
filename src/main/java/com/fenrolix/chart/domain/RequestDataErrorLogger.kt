/*
 * Prints an uncaught error together with the action that was being processed.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action

internal class RequestDataErrorLogger(
    private val action: Action
) {
    suspend fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
