/*
 * Turns an AddStakeCryptoInitializeAction into a cold flow of follow-up actions emitted by
 * AddStakeCryptoInitializeCollector. The flow passes through three error stages in order:
 * catchHttpError, then catchAndHandleError, then a final catch that prints whatever is still
 * uncaught.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AddStakeCryptoInitializeEffect(
    private val processor: AddStakeActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // This cast runs in invoke, before the flow is built, so a wrong action type throws from
        // here and none of the catch stages see it.
        action as AddStakeCryptoInitializeAction
        // catchHttpError is a member extension of the processor's HttpErrorHandler
        return with(processor) {
            flow<Action> { AddStakeCryptoInitializeCollector(processor, action)(this) }
                .catchHttpError { AddStakeCryptoInitializeHttpErrorLogger().log(it) }
                .catchAndHandleError { e: Throwable -> AddStakeCryptoInitializeErrorLogger().log(e) }
                .catch { UncaughtActionExceptionLogger(action).log(it) }
        }
    }
}
