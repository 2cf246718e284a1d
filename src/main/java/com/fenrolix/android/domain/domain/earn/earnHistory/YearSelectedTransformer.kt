/*
 * Turns a YearSelectedAction into a cold flow from the processor's yearSelectedFlow, run only on
 * collection, with the same handler chain as the currency case except that the last catch prints
 * through YearSelectedErrorLogger.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class YearSelectedTransformer(private val processor: EarnHistoryActionProcessor) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> = with(processor) {
        // A wrong action type throws here, at call time, where none of the flow's handlers apply.
        val yearSelected = action as YearSelectedAction
        val upstream = flow<Action> { yearSelectedFlow(yearSelected, processor) }
            .catchError { error: HttpResponseException -> isUnauthorizedError(error) }
            .catchHttpError { error -> logHttpError(error) }
        
        upstream
            .catchAndHandleError { error -> logThrowable(error) }
            .catch { error -> YearSelectedErrorLogger(action).log(error) }
    }
}
