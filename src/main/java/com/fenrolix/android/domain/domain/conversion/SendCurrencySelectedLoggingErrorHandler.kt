/*
 * Handles a failure while processing one SendCurrencySelectedLoggingAction by printing the
 * exception and the action to standard output.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

/**
 * ActionTransformer5 단일 타입 에러 처리
 */
internal class SendCurrencySelectedLoggingErrorHandler(private val action: Action) {
    fun handle(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
