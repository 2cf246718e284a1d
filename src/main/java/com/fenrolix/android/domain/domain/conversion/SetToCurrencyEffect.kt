package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Turns a [SetToCurrencyAction] into the processor's flow, logging any uncaught error.
 */
class SetToCurrencyEffect(
    private val processor: ConversionActionProcessor,
) {
    /**
     * Any other action type throws ClassCastException here, outside catch. Upstream errors are
     * logged, then the flow ends normally.
     */
    operator fun invoke(action: Action): Flow<Action> =
        processor.setToCurrency(action as SetToCurrencyAction)
            .catch { e -> SetToCurrencyErrorLogger(action).log(e) }
}
