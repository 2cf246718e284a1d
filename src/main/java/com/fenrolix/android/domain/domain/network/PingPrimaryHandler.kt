/*
 * Builds a flow that calls the processor's pingPrimaryDomainAction when collected and emits no
 * actions itself. An exception thrown there is printed and ends the flow instead of reaching the
 * collector.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PingPrimaryHandler(
    private val processor: NetworkActionProcessor
) {

    suspend fun invoke(action: Action): Flow<Action> {

        // The cast runs when invoke is called, outside catch, so a non-ping action throws
        // ClassCastException to the caller.
        val pingPrimaryDomainAction = action as PingPrimaryDomainAction

        return flow<Action> {
            processor.pingPrimaryDomainAction()
        }
            .catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
    }
}
