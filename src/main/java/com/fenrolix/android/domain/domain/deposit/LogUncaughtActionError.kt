package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action

/**
 * Prints an exception that was not handled while processing [action].
 */
internal suspend fun logUncaughtActionError(action: Action, e: Throwable) {
  // Only prints to standard output; e is not rethrown.
  println("[Redux] Uncaught exception: $e while processing $action")
}
