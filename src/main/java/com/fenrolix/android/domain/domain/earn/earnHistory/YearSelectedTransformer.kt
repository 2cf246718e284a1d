package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class YearSelectedTransformer(private val processor: EarnHistoryActionProcessor) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> = with(processor) {
        // A non-YearSelectedAction throws here, before any of the catch handlers below are
        // attached.
        val yearSelected = action as YearSelectedAction
        val upstream = flow<Action> { YearSelectedUpstream(yearSelected, processor) }
            .catchError { error -> YearSelectedCatch(error) }
            .catchHttpError { error -> YearSelectedHttpCatch(error) }
        
        // The final catch only prints, so nothing from upstream fails the returned flow.
        upstream
            .catchAndHandleError { error -> YearSelectedFinalCatch(error) }
            .catch { error -> YearSelectedErrorLogger(action).log(error) }
    }
}
