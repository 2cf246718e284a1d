/*
 * Filters a collector so that only AssetClickDepositButtonFromCurrencyBottomSheetAction values
 * reach downstream; every other action is dropped without error.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class AssetActionProcessorTransformCollector(

    private val downstream: FlowCollector<Action>

) : FlowCollector<Action> {

    override suspend fun emit(value: Action) {

        if (value is AssetClickDepositButtonFromCurrencyBottomSheetAction) {

            downstream.emit(value)

        }

    }

}
