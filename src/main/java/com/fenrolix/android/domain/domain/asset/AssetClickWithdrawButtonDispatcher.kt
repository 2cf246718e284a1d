/*
 * Passes each action unchanged to the processor's dispatcher.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher

internal class AssetClickWithdrawButtonDispatcher(
    private val processor: AssetActionProcessor
): Dispatcher {

    override fun dispatch(action: Action) {
        // Reads processor.dispatcher on every call instead of holding its own reference.
        processor.dispatcher.dispatch(action = action)
    }
}
