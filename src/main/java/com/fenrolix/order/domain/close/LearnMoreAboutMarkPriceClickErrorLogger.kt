/*
 * Prints a caught exception with the action being processed as one "[Redux]" line on standard
 * output; nothing replaces the failed flow.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class LearnMoreAboutMarkPriceClickErrorLogger(
    private val action: Action,
) {
    suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
