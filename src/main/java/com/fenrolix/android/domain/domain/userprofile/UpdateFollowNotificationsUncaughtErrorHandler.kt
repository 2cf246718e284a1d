/*
 * Logs to standard output an exception that escaped while the stored action was processed; it
 * emits nothing and does not rethrow.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateFollowNotificationsUncaughtErrorHandler(private val action: Action) {
  suspend fun FlowCollector<*>.handle(e: Throwable) {
    println("[Redux] Uncaught exception: ${e} while processing ${action}")
  }
}
