/*
 * Prints an uncaught error, together with the action being processed, to standard output.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

class AssetClickConversionButtonFromCurrencyBottomSheetErrorLogger(private val action: Action) {
    fun log(error: Throwable) {
        println("[Redux] Uncaught exception: $error while processing $action")
    }
}
