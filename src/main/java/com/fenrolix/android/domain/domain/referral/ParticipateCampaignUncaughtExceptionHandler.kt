/*
 * Acts as the last catch handler for the participate-campaign flow. It prints the exception and
 * action to standard output, emits nothing, and lets the flow complete normally.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipateCampaignUncaughtExceptionHandler constructor(private val action: Action) :
    suspend (FlowCollector<Action?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action?>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
