package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.CoroutineScope

class AutoLoginLastRetryFailureLog(private val processor: AuthActionProcessor) {
    /**
     * Same logging as AutoLoginSessionExpiredFailureLog: calls logAutoLoginFailed on the processor.
     */
    suspend operator fun  invoke(coroutineScope: CoroutineScope) {
        processor.apply {
            logAutoLoginFailed()
        }
    }
}
