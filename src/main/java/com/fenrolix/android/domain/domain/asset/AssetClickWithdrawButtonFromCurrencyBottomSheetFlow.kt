/*
 * Opens a coroutineScope so that child coroutines started by
 * assetClickWithdrawButtonFromCurrencyBottomSheetScope finish before this suspend function
 * returns.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.assetClickWithdrawButtonFromCurrencyBottomSheetFlow(
    flowCollector: FlowCollector<Action>,
    action: AssetClickWithdrawButtonFromCurrencyBottomSheetAction
) = coroutineScope {
    assetClickWithdrawButtonFromCurrencyBottomSheetScope(scope = this, flowCollector = flowCollector, action = action)
}
