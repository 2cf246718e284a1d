/*
 * Turns the address book list action stream into one output stream. Each of the processor's seven
 * transforms (init, item click, add, edit, delete, allow-delete, enter settings) is applied to the
 * incoming flow, and their outputs are merged.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class AddressBookListActionsMerger(
    private val scope: CoroutineScope,
    private val processor: AddressBookListActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        val actionFlows = flow.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0,
        ).let {
            listOf(
                processor.initAction,
                processor.clickAddressItemAction,
                processor.clickAddAddressAction,
                processor.clickEditAddressAction,
                processor.clickDeleteAddressAction,
                processor.allowDeleteAddressAction,
                processor.enterAddressBookSettingAction,
                ).map { transform ->
                    transform(flow)
                }
        }
        // merge collects all seven flows concurrently, interleaves their actions as they arrive,
        // and completes only after every one of them completes.
        return actionFlows.merge()
    }
}
