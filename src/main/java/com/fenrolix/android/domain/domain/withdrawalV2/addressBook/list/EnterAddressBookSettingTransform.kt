/*
 * Picks enter-settings actions out of the action stream and replaces each with the flow from a new
 * EnterAddressBookSettingTransformer.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Transform function for EnterAddressBookSetting actions
 */
internal class EnterAddressBookSettingTransform : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // flatMapMerge collects inner flows concurrently, up to 16 by default, so outputs from
        // overlapping actions can interleave.
        return EnterAddressBookSettingFilterFlow(source = flow)
            .flatMapMerge { action -> EnterAddressBookSettingTransformer().invoke(action) }
    }
}
