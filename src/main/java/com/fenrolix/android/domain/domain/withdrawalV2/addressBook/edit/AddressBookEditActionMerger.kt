/*
 * Wires the address-book edit reducers' side effects: it takes the store's action flow, passes it
 * to four processor transformers and merges their resulting action flows into one stream.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class AddressBookEditActionMerger(
    private val scope: CoroutineScope,
    private val processor: AddressBookEditActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(sharedFlow: Flow<Action>): Flow<Action> {
        // Started eagerly in the scope; the transformers still receive the incoming flow
        val flow = sharedFlow.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0
        )
        // merge collects all four flows concurrently, so their actions interleave by emission
        // time, not list order, and the merged flow ends only after every one completes.
        return listOf(
            processor.initAddAction,
            processor.initEditAction,
            processor.openVerify,
            processor.confirmAction
        ).map {
            it(sharedFlow)
        }.merge()
    }
}
