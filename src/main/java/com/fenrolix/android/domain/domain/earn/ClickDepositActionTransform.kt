/*
 * Turns a ClickDepositOnEarnPage action into the actions produced by
 * ClickDepositOnEarnPageCollector, dropping HTTP errors and printing any other exception instead
 * of failing the flow.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickDepositActionTransform(
    private val processor: EarnActionProcessor,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, before the flow is built, so
        // callers must filter first.
        action as ClickDepositOnEarnPage

        return with(processor) {
            flow<Action> {
                ClickDepositOnEarnPageCollector(processor, action)(this)
            }.catchHttpError {
                // HTTP errors are ignored
            }
        }.catch {
            println("[Redux] Uncaught exception: $it while processing $action")
        }
    }
}
