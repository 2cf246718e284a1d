package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.CoroutineScope

class AutoLoginFailureLog2(private val processor: AuthActionProcessor) {
    /**
     * Same logging as AutoLoginFailureLog1: calls logAutoLoginFailed on the processor.
     */
    suspend operator fun  invoke(coroutineScope: CoroutineScope) {
        processor.apply {
            logAutoLoginFailed()
        }
    }
}
