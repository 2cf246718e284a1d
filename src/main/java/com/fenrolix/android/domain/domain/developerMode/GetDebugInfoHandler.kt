/*
 * Turns a GetDebugInfoAction into a flow of actions built by getDebugInfoBlock from the processor,
 * and logs any failure instead of rethrowing it.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class GetDebugInfoHandler(
    private val processor: DeveloperModeActionProcessor
) {

    /**
     * The cast throws for any other action, null included, before a flow exists, so the catch
     * below never sees that failure.
     */
    fun handle(action: Action?): Flow<Action?> {
        (action as GetDebugInfoAction)
        // Errors are only logged; the flow then completes without emitting.
        return flow(
            getDebugInfoBlock(processor)
        ).catch {
            // catch only sees exceptions raised upstream while the block runs; exceptions thrown
            // by downstream collectors pass through.
            error: Throwable ->
            UncaughtExceptionLogger(action).log(error)
        }
    }
}
