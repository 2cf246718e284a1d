/*
 * Turns one SendCurrencySelectedLoggingAction into a cold flow that runs a CurrencySelectedLogger
 * built from the shared processor and that action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * ActionTransformer5 개별 타입 매핑
 */
internal class SendCurrencySelectedLoggingMapper(
    private val processor: ConversionActionProcessor,
) {
    fun map(action: Action): Flow<Action> {
        // Smart-casts action for the rest of the method; a different action type throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        action as SendCurrencySelectedLoggingAction

        return flow {
            // A new logger is built on every collection and invoked with this flow's collector;
            // its failure is printed and not rethrown.
            CurrencySelectedLogger(processor, action)(this)
        }.catch { e -> SendCurrencySelectedLoggingErrorHandler(action).handle(e) }
    }
}
