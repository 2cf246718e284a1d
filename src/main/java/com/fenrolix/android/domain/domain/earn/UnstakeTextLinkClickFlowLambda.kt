/*
 * Maps an UnstakeTextLinkClickLoggingAction to a flow that runs logUnstakeTextLinkClick when
 * collected, with HTTP errors sent to unstakeTextLinkClickError.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UnstakeTextLinkClickFlowLambda(
    private val processor: EarnActionProcessor,
) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(action: Action): Flow<Action> {
        (action as UnstakeTextLinkClickLoggingAction)
        // catchHttpError is declared on the processor, so it is called in its scope
        return with(processor) {
            flow<Action> { logUnstakeTextLinkClick(processor, action) }
                .catchHttpError(errorHandler = { unstakeTextLinkClickError(it) })
        }
            .catch { e -> UnstakeTextLinkClickErrorHandler(action)(this, e) }
    }
}
