/*
 * Prints the throwable together with the action being processed to standard output and emits
 * nothing to the collector.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UncaughtActionHandler(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Action>, throwable: Throwable) {
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
