/*
 * Handles a target-currency selection by loading the currency, trying to load its conversion
 * warning, and emitting one SetToCurrencySuccessAction. The option type, list order and search
 * word from the action pass through unchanged.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ConversionActionProcessor.setToCurrency(action: SetToCurrencyAction): Flow<Action> {
    return flow {
        // This call is not wrapped in runCatching, so if it fails the flow ends with that error
        // and emits nothing.
        val currency = snapshotRepository.getCurrency(action.toCurrency)

        // Fall back to an empty warning if it can't be loaded.
        val warning = runCatching {
            // Looks up the conversion-type warning using the loaded currency's currency field
            // rather than action.toCurrency.
            walletRepository.getCurrencyWarning(CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION, currency.currency)
        }.getOrElse {
            CurrencyWarningBottomSheetVO.empty
        }

        emit(
            SetToCurrencySuccessAction(
                toCurrency = currency,
                convertOptionType = action.convertOptionType,
                listOrder = action.listOrder,
                searchWord = action.searchWord,
                toCurrencyWarningBottomSheet = warning
            )
        )
    }
}
