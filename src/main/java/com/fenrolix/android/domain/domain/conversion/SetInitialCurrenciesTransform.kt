package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class SetInitialCurrenciesTransform(private val processor: ConversionActionProcessor): suspend (Action) -> Flow<Any?> {
    override suspend operator fun invoke(action: Action): Flow<Any?> {
        // The cast throws for any other action type, so input must be filtered first.
        return processor.setInitialCurrenciesActionFlow(processor, action as SetInitialCurrenciesAction)
            .catchAndHandleError(errorHandler = {
                processor.setInitialCurrenciesErrorHandler()
            })
            .catch { println("[Redux] Uncaught exception: $it while processing $action") }
    }
}
