/*
 * Records a failed auto-login by calling the processor's logAutoLoginFailed once per invocation.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.CoroutineScope

class AutoLoginSessionExpiredFailureLog(private val processor: AuthActionProcessor) {
    suspend operator fun  invoke(coroutineScope: CoroutineScope) {
        processor.apply {
            logAutoLoginFailed()
        }
    }
}
