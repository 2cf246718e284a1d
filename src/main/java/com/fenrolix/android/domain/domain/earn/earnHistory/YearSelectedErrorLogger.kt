/*
 * Prints an uncaught error to standard output with the action being processed.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

class YearSelectedErrorLogger(val action: Action) {
    fun log(error: Throwable) {
        println("[Redux] Uncaught exception: $error while processing $action")
    }
}
