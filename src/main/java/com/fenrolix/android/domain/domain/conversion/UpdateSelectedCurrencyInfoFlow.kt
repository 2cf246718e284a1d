/*
 * Filters an action flow down to UpdateSelectedCurrencyInfoAction values, collecting the upstream
 * afresh on each collect call. It also computes the success result for one such action from a
 * conversion preview and the wallet's conversion limit.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelectedCurrencyInfoFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            UpdateSelectedCurrencyInfoFilterCollector(collector = collector)
        )
    }
}

/**
 * Runs three steps in order (preview, converted amount, limit) and emits exactly one success
 * action. If either suspending lookup throws, nothing is emitted and the error propagates to the
 * caller.
 */
internal suspend fun ConversionActionProcessor.updateSelectedCurrencyInfoFlow(
    collector: FlowCollector<UpdateSelectedCurrencyInfoSuccessAction>,
    action: UpdateSelectedCurrencyInfoAction
) {
    val conversionPreview = getConversionPreview(action.fromCurrency, action.toCurrency)
    val fromCurrencyConvertedAmount = action.fromCurrencyAmount.mul(conversionPreview.exchangeRate)
    val currencyConversionLimit = walletRepository.getCurrencyConversionLimit(action.fromCurrency, action.toCurrency)
    collector.emit(
        UpdateSelectedCurrencyInfoSuccessAction(
            toCurrencyAmount = fromCurrencyConvertedAmount,
            conversionLimit = currencyConversionLimit,
            preview = conversionPreview
        )
    )
}
