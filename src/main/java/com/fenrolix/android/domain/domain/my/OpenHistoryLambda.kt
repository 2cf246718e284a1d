/*
 * Maps a MyPageOpenHistoryAction to a cold flow whose actions come from emitOpenHistory. Every
 * throwable goes to OpenHistoryErrorHandler, and the flow then ends quietly.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class OpenHistoryLambda(private val processor: MyPageActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, outside the catch.
        val openHistoryAction = action as MyPageOpenHistoryAction
        return flow<Action> { emitOpenHistory(processor, openHistoryAction) }
            .catch { OpenHistoryErrorHandler(action).handle(it) }
    }
}
