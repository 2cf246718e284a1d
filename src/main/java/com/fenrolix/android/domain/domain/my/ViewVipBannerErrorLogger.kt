package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action

// Logs the exception and swallows it.
internal class ViewVipBannerErrorLogger(
    private val action: Action,
) {
    /**
     * Prints to standard output. Nothing is rethrown, so collection ends quietly.
     */
    fun log(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
