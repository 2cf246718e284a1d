/*
 * Runs SetFromCurrencyCollector with the processor and the flow's own collector inside a cold
 * flow, then logs any exception and completes.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns a [SetFromCurrencyAction] into the processor's flow, logging any uncaught error.
 */
class SetFromCurrencyEffect(
    private val processor: ConversionActionProcessor,
) {
    /**
     * The cast runs only on collection, so a wrong action type is caught, logged and yields an
     * empty flow; downstream errors are not caught.
     */
    operator fun invoke(action: Action): Flow<Action> =
        flow<Action> { SetFromCurrencyCollector(processor = processor, action = action as SetFromCurrencyAction)(this) }
            .catch { e -> SetFromCurrencyErrorLogger(action).log(e) }
}
