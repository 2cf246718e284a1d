/*
 * Wraps the currency-sheet withdraw handling in a cold flow, sending HTTP errors to
 * CurrencySheetWithdrawError and printing whatever else escapes.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AssetActionProcessor.assetClickWithdrawButtonFromCurrencyBottomSheetTransform(action: Action): Flow<Action> {
    val typedAction = action as AssetClickWithdrawButtonFromCurrencyBottomSheetAction
   return flow<Action> {
        assetClickWithdrawButtonFromCurrencyBottomSheetFlow(
            this, typedAction
        )
    }.catchHttpError { e ->
        CurrencySheetWithdrawError()(this, e)
    }.catch { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
