/*
 * Prints an uncaught exception to standard output, together with the action being processed when
 * it occurred.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UncaughtExceptionLogger(private val action: Action) {
	suspend operator fun FlowCollector<in Action>.invoke(e: Throwable) {
		println("[Redux] Uncaught exception: $e while processing $action")
	}

}
