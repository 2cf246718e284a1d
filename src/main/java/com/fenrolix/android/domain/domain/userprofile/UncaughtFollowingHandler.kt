/*
 * Builds an error handler that ignores its collector and prints the exception along with the
 * action being processed.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal fun uncaughtFollowingHandler(action: Action): suspend (FlowCollector<Action>, Throwable) -> Unit =
    { _, e -> println("[Redux] Uncaught exception: $e while processing $action") }
