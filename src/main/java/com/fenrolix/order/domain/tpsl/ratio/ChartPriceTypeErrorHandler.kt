/*
 * Prints an exception and the action being processed to standard output; nothing is rethrown.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action

internal class ChartPriceTypeErrorHandler(private val action: Action) {
    fun handle(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
