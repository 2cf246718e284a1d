/*
 * Prints one line to standard output that names the exception and the action being processed when
 * it was thrown.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action

internal class FavoriteChangeErrorLogger(private val action: Action) {
    fun log(e: Throwable) {
        ("[Redux] Uncaught exception: $e while processing $action").also(::println)
    }
}
