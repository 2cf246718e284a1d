/*
 * Acts as the last catch handler for the share-link flow. It prints the exception and action to
 * standard output, emits nothing, and lets the flow complete.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ShareLinkUncaughtExceptionHandler constructor(private val action: Action) :
    suspend (FlowCollector<Action?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action?>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
