/*
 * Turns an AddStakeAmountCryptoAction into a cold flow of actions from the processor. The flow is
 * wrapped with HTTP and general error handlers and bracketed by start and finish fetch emitters.
 * Nothing runs until it is collected, and the last catch prints whatever still escapes.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AddStakeAmountCryptoEffect(
    private val processor: AddStakeActionProcessor
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // A non-matching action fails this cast in invoke itself, outside every flow catch.
        val cryptoAction = action as AddStakeAmountCryptoAction
        // catchHttpError is declared on HttpErrorHandler, which the processor implements
        return with(processor) {
            // The start emitter runs before this body, and the finish emitter runs after it on
            // success or failure.
            flow<Action> {
                emitAll(processor.addStakeAmountCryptoAction(cryptoAction))
            }.catchHttpError(
                errorHandler = AddStakeCryptoHttpErrorHandler(
                    processor = processor,
                    action = cryptoAction
                )::invoke
            ).catchAndHandleError { e: Throwable ->
                AddStakeCryptoThrowableLogger()(this, e)
            }
                .onStart { AddStakeCryptoStartFetchEmitter()(this) }
                .onCompletion { AddStakeCryptoFinishFetchEmitter()(this, it) }
                .catch { println("[Redux] Uncaught exception: $it while processing $action") }
        }
    }
}
