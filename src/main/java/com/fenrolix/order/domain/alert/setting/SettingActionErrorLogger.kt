/*
 * Error callback bound to one action: it prints the throwable together with that action and leaves
 * the collector untouched, so nothing is emitted downstream.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class SettingActionErrorLogger(private val action: Action): suspend (FlowCollector<Action?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action?>, throwable: Throwable) {
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
