/*
 * Turns a delete action into the processor's biometric flow with removal on and session extension
 * off, and logs any upstream failure instead of rethrowing it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class DeleteActionHandler internal constructor(private val processor: AuthActionProcessor) {
    internal fun handle(action: Action): Flow<Action> {
        // Throws ClassCastException if handed any other action type.
        val deleteAction = action as BiometricsAuthForDeleteAction
        return processor.biometricsAuthFlow(isRemoveBiometric = true, isExtendSession = false).catch { e: Throwable -> DeleteActionErrorHandler(deleteAction).handle(this, e) }
    }
}
