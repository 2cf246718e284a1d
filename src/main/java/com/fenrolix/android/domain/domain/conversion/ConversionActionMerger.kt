/*
 * Combines the conversion handlers of a ConversionActionProcessor into one transformer. It applies
 * each of the processor's Flow<Action> extensions to the same incoming action flow and merges
 * their outputs into a single flow of resulting actions. Because the class implements the function
 * type, an instance can be passed wherever a (Flow<Action>) -> Flow<Action> is expected.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class ConversionActionMerger(
    private val scope: CoroutineScope,
    private val processor: ConversionActionProcessor
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Starts an eager shared collection of the upstream; the transformers below get the upstream itself.
        flow.shareIn(scope, SharingStarted.Eagerly)

        val collectors = listOf(
            with(processor) { flow.setInitialCurrencies() },
            with(processor) { flow.setFromCurrency() },
            with(processor) { flow.setToCurrency() },
            with(processor) { flow.setAnotherToCurrency() },
            with(processor) { flow.sendCurrencySelectedLogging() },
            with(processor) { flow.inputFromAmount() },
            with(processor) { flow.inputToAmount() },
            with(processor) { flow.updateSelectedCurrencyInfo() },
            with(processor) { flow.setToCurrencyAmountByConversionRateUpdated() },
            with(processor) { flow.requestConversionPreview() },
            with(processor) { flow.convertByPercentButtonClick() },
            with(processor) { flow.requestConversionInitiate() },
            with(processor) { flow.requestConversionConfirm() },
            with(processor) { flow.setAddressBookEditCurrencyAction() },
        )
        // merge collects all 14 flows concurrently. Output order therefore follows emission timing
        // rather than list order, and the merged flow completes only after every one of them
        // completes.
        return collectors.merge()
    }
}
