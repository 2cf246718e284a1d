/*
 * Turns a tab event-button logging action into a cold flow that runs its effect. HTTP errors go to
 * EarnTabEventButtonClickLoggingErrorHandler, and the error logger prints whatever gets past
 * catchHttpError.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class EarnTabEventButtonClickLoggingTransform(
    private val processor: EarnActionProcessor,
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // A mismatched action type throws here, before any catch handler applies.
        val action = action as EarnTabEventButtonClickLoggingAction
        return with(processor) {
            flow<Action> { with(EarnTabEventButtonClickLoggingEffect(processor, action)) { invoke() } }
                .catchHttpError(errorHandler = EarnTabEventButtonClickLoggingErrorHandler())
        }.catch(EarnTabEventButtonClickLoggingErrorLogger(action))
    }
}
