/*
 * Acts as the last catch handler for the claim-reward flow. It prints the exception and action to
 * standard output and emits nothing, so the flow just completes.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ClaimRewardUncaughtExceptionHandler(private val action: Action) :
    suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println(
            "[Redux] Uncaught exception: $e while processing $action"
        )
    }
}
