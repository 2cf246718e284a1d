/*
 * Turns a ShareTextAction into a flow that runs its body and logs any exception instead of
 * rethrowing it.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class GlobalActionSpecial15Transform(
    private val processor: GlobalActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        // The cast runs when transform is called, so a wrong action type is not logged by the
        // catch.
        val typedAction = action as ShareTextAction
        return flow<Action> { shareTextBody(processor, typedAction) }.catch { e -> ShareTextUncaughtErrorHandler(action).handle(this, e) }
    }
}
