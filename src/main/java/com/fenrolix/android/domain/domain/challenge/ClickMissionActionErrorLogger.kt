/*
 * Prints the exception and the action it interrupted to standard output.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

internal fun logClickMissionActionError(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
