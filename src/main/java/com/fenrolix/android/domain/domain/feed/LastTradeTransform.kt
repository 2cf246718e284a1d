package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.catch

internal class LastTradeTransform(
    private val processor: FeedActionProcessor
) {
    suspend operator fun invoke(action: com.fenrolix.android.kotlinRedux.Action): kotlinx.coroutines.flow.Flow<*> {
        // Any other action type throws ClassCastException here, outside both catch operators.
        val request = action as RequestLastTradeAction
        val flow = processor.getLastTradeFlow(request)
        with(processor) {
            // Because catch comes after catchHttpError, failures inside getLastTradeError also
            // reach LastTradeUncaughtHandler.
            return flow
                .catchHttpError {
                    getLastTradeError(it)
                }.catch { e ->
                    LastTradeUncaughtHandler(action).handle(e)
                }
        }
    }
}
