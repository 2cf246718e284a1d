/*
 * Recomputes the target amount after a conversion rate change and emits a single success action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ConversionActionProcessor.setToCurrencyAmountByConversionRateUpdated(action: SetToCurrencyAmountByConversionRateUpdatedAction): Flow<Action> {
    return flow {
        // Reads no repository state, so the result depends only on the two values carried by the
        // action.
        val toAmount = action.fromAmount.mul(action.exchangeRate)
        emit(
            SetToCurrencyAmountByConversionRateUpdatedSuccessAction(
                toAmount = toAmount
            )
        )
    }
}
