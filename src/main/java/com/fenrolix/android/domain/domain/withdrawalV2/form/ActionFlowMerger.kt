/*
 * Turns one action stream into another by passing the same source flow to three flow-building
 * members of the processor and merging their outputs into one flow, so actions from every branch
 * come out interleaved as each branch produces them.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class ActionFlowMerger(
    private val scope: CoroutineScope,
    private val processor: WithdrawalFormActionProcessor
): (Flow<Action>) -> Flow<Action> {
    override fun invoke(
        source: Flow<Action>
    ): Flow<Action> {
        val sharedFlow = source.shareIn(scope, SharingStarted.Eagerly)
        return processor.run {
            // Each listed member is itself a flow transformer; applying it to the source yields
            // one branch of the merged result.
            listOf(
                initAction,
                updateAddressBookSetting,
                requestAddressValidateCheck
            )
        }
            .map { it(source) }
            .merge()
    }
}
