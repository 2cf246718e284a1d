/*
 * Forwards every action unchanged to the processor's dispatcher, so it can be passed wherever a
 * Dispatcher is expected.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher

internal class CurrencySheetWithdrawDispatcher(
    private val processor: AssetActionProcessor,
) : Dispatcher {

    override fun dispatch(action: Action) {
        processor.dispatcher.dispatch(action)
    }
}
