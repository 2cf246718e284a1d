/*
 * Turns a RequestEarnPrivateInfoAction into a flow whose body is run by
 * EarnRequestPrivateInfoCollector. Failures then pass through an HttpResponseException check, the
 * processor's HTTP error logger, a general Throwable logger, and finally a print-only handler.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestEarnPrivateInfoFlowLambda(
    private val processor: EarnActionProcessor,
) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(action: Action): Flow<Action> {
        (action as RequestEarnPrivateInfoAction)
        // catchHttpError is declared on the processor, so it is called in its scope
        return with(processor) {
            // The body runs only when the returned flow is collected, not when invoke returns.
            flow<Action> { EarnRequestPrivateInfoCollector(processor, action)(this) }
                .catchError { e: HttpResponseException -> EarnRequestPrivateInfoUnauthorizedCheck()(e) }
                .catchHttpError(errorHandler = { EarnRequestPrivateInfoErrorLogger()(it) })
        }
            .catchAndHandleError { e: Throwable -> EarnRequestPrivateInfoThrowableLogger()(e) }
            .catch { e -> RequestEarnPrivateInfoErrorHandler(action)(this, e) }
    }
}
