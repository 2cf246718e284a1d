/*
 * Adapts the processor's dispatcher to the Dispatcher interface for the bottom-sheet check,
 * forwarding each action unchanged.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher

internal class CurrencyBottomSheetDispatcher(
    private val processor: AssetActionProcessor,
) : Dispatcher {
    override fun dispatch(action: Action) {
        processor.dispatcher.dispatch(action)
    }
}
