/*
 * Runs WithdrawButtonScopeBlock inside coroutineScope, so invoke only returns once the block and
 * every coroutine it launched have finished.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawButtonActionFlow(
    private val processor: AssetActionProcessor,
    private val action: AssetClickWithdrawButtonAction,
) : suspend (FlowCollector<Action>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Action>) {
        // A failure in either async lookup cancels the whole scope and is rethrown here.
        coroutineScope(
            WithdrawButtonScopeBlock(
                collector = collector,
                processor = processor,
                action = action,
            ),
        )
    }
}
