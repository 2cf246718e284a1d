package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns a RequestNotificationHasNewAction into the notification request flow,
 * with HTTP errors, handled errors and uncaught exceptions caught.
 *
 * @param processor AuthActionProcessor that runs the request and handles its HTTP errors.
 */
internal class NotificationHasNewActionTransformer(private val processor: AuthActionProcessor
) {
    /**
     * Throws ClassCastException for other action types when called, before the flow is built, so
     * no catch stage sees it.
     */
    operator fun invoke(action: Action) = with(action as RequestNotificationHasNewAction) {
        with(processor) {
            flow<Action> {
                emitNotificationHasNew(processor = processor)
            }.catchHttpError { handleNotificationHasNewError(it) }
        }.catchAndHandleError<Throwable> {
            handleNotificationHasNewFailure(it)
        }.catch {
            // Emits nothing after logging, so the flow ends normally rather than rethrowing.
            ActionErrorLogger(action).log(it)
        }
    }
}
