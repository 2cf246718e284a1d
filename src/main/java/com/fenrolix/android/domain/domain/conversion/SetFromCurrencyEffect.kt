package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Turns a [SetFromCurrencyAction] into the processor's flow, logging any uncaught error.
 */
class SetFromCurrencyEffect(
    private val processor: ConversionActionProcessor,
) {
    /**
     * Any other action type throws ClassCastException here, outside catch. Upstream errors are
     * logged, then the flow ends normally.
     */
    operator fun invoke(action: Action): Flow<Action> =
        SetFromCurrencyFlow(processor = processor, action = action as SetFromCurrencyAction)
            .catch { e -> SetFromCurrencyErrorLogger(action).log(e) }
}
