/*
 * Maps a CurrencySelectedAction to a cold flow of resulting actions from the processor, wrapped in
 * error handlers applied in chain order, so the final catch prints only what the earlier handlers
 * let through.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CurrencySelectedTransformer(private val processor: EarnHistoryActionProcessor) 
    : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> = with(processor) {
        // Throws at call time, outside every handler below, if a different action type is passed.
        val currencySelected = action as CurrencySelectedAction
        val errorHandled = flow<Action> { emitCurrencySelected(currencySelected, processor) }
            .catchError { error: HttpResponseException -> isUnauthorizedError(error) }
            .catchHttpError { error -> logHttpError(error) }
        
        errorHandled
            .catchAndHandleError { error -> logThrowable(error) }
            .catch { error -> println("[Redux] Uncaught exception: $error while processing $action") }
    }
}
