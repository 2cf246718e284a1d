/*
 * Prints an exception along with the action being processed when it arose, and emits no follow-up
 * action.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileTradingActivityErrorHandler(private val action: Action) {

    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
