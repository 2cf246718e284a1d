/*
 * Error handler of shape (collector, throwable) bound to one action. It names that action in the
 * printed message and never emits to the collector.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uncaught error is printed (and dropped).
 */
class ListingSuccessErrorLogger(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
