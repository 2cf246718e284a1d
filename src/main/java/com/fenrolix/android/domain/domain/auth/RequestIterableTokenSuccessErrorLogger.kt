/*
 * Prints an uncaught exception, together with the action that was being processed, to standard
 * output.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestIterableTokenSuccessErrorLogger(private val action: Action) {
    /**
     * The FlowCollector receiver lets a catch lambda call this directly.
     */
    fun FlowCollector<*>.invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
