/*
 * Returns a catch handler that prints the exception alongside the action being processed and emits
 * no recovery value.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

fun showTradingCompetitionPageUncaughtHandler(action: Action): suspend FlowCollector<Action>.(Throwable) -> Unit = { e -> println("[Redux] Uncaught exception: $e while processing $action") }
