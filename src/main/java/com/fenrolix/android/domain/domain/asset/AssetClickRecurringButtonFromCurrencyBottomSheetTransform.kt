/*
 * Wraps the recurring-button handling in a cold flow; a failure is printed and then ends the flow
 * quietly.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AssetActionProcessor.assetClickRecurringButtonFromCurrencyBottomSheetTransform(action: Action): Flow<Action> {
    // The cast runs before the flow builder, so a mismatched action throws to the caller and never
    // reaches the catch below.
    val typedAction = action as AssetClickRecurringButtonFromCurrencyBottomSheetAction
   return flow {
        assetClickRecurringButtonFromCurrencyBottomSheetFlow(
            this@assetClickRecurringButtonFromCurrencyBottomSheetTransform, typedAction
        )
    }.catch { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
