/*
 * Looks up the selected currency code in the snapshot repository and emits the resulting currency
 * in a success action for the address-book edit.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class SetAddressBookEditCurrencyFlow(
    private val processor: ConversionActionProcessor,
    private val action: SetAddressBookEditCurrencyAction
) {

    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val currency = processor.snapshotRepository.getCurrency(action.selectedCurrency)

        collector.emit(
            SetAddressBookEditCurrencySuccessAction(
                currency
            )
        )
    }

}
