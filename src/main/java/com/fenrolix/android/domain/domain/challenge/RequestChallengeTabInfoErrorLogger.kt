/*
 * Builds a catch handler that prints the uncaught throwable together with the action being
 * processed, and emits nothing downstream.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal fun requestChallengeTabInfoErrorLogger(
    action: Action
): suspend FlowCollector<Action>.(Throwable) -> Unit {
    return { cause: Throwable ->
        println("[Redux] Uncaught exception: $cause while processing $action")
    }
}
