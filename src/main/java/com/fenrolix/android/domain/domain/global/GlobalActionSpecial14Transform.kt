/*
 * Turns a CheckAndFetchSnapshotSpecsFromRemoteAction into a flow that runs its body with error
 * handling, a completion hook and a final logging catch.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

internal class GlobalActionSpecial14Transform(
    private val processor: GlobalActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        val typedAction = action as CheckAndFetchSnapshotSpecsFromRemoteAction
        // Order matters: catchAndHandleThrowable sits closest to the body, onCompletion runs its
        // handler when the flow ends, and the last catch also sees exceptions thrown by that
        // completion handler. The cast above fails eagerly, outside all of them.
        return flow<Action> { checkAndFetchSnapshotSpecsFromRemoteBody(processor, typedAction) }.catchAndHandleThrowable(checkAndFetchSnapshotSpecsFromRemoteErrorHandler()).onCompletion(checkAndFetchSnapshotSpecsFromRemoteCompletionHandler()).catch { e -> CheckAndFetchSnapshotSpecsFromRemoteUncaughtErrorHandler(action).handle(this, e) }
    }
}
