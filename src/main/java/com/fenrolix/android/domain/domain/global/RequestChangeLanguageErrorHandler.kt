/*
 * Prints an uncaught error with the action it came from, using the transforms' log format.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action

class RequestChangeLanguageErrorHandler(
    private val action: Action
) {
    fun handle(cause: Throwable) {
        println("[Redux] Uncaught exception: $cause while processing $action")
    }
}
