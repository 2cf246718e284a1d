/*
 * Combines the flows built by SymbolListActionProcessor into one output stream: the incoming
 * actions are handed to five processor methods, and their result flows are merged.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class SymbolListActionFlowMerger(
    private val scope: CoroutineScope,
    private val processor: SymbolListActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // Starts sharing the upstream eagerly; the processors below are fed the original flow.
        val sharedFlow = actions.shareIn(scope, SharingStarted.Eagerly, 0)
        // merge collects all five flows concurrently and emits results as they arrive, so output
        // order across handlers is not fixed.
        return listOf(
            processor.requestRequestSymbolsPublicFlowAction(actions),
            processor.requestSymbolListPublicMetadataAction(actions),
            processor.clickTagAction(actions),
            processor.clickFilterAction(actions),
            processor.clickSymbolItemAction(actions),
        ).merge()
    }

}
