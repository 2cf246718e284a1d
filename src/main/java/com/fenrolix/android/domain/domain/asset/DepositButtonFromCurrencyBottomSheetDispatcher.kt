/*
 * Dispatcher that forwards each action unchanged to the dispatcher held by the
 * AssetActionProcessor.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher

internal class DepositButtonFromCurrencyBottomSheetDispatcher(
    private val processor: AssetActionProcessor
) : Dispatcher {
    override fun dispatch(action: Action) { processor.dispatcher.dispatch(action) }
}
