/*
 * Turns an OpenNotificationCenterPageAction into a flow that runs its body on collection, routing
 * HTTP errors to a dedicated handler and logging any other exception.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class GlobalActionSpecial13Transform(
    private val processor: GlobalActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        // A cast failure here is thrown by transform itself, before any flow exists, so the catch
        // below does not see it.
        val typedAction = action as OpenNotificationCenterPageAction
        // catchHttpError is an extension declared by HttpErrorHandler, which the processor implements
        return with(processor) {
            // HTTP errors are handled first; anything else reaches the outer catch.
            flow<Action> { openNotificationCenterPageBody(processor, typedAction) }.catchHttpError(error = openNotificationCenterPageHttpErrorHandler())
        }.catch { e -> OpenNotificationCenterPageUncaughtErrorHandler(action).handle(this, e) }
    }
}
