/*
 * Prints an uncaught exception with the action being processed to standard output.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

internal fun logUpdateVisibilityError(throwable: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $throwable while processing $action")
}
