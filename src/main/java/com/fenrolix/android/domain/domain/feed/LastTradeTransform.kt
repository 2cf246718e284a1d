/*
 * Turns a RequestLastTradeAction into a cold flow whose actions come from processor.emitLastTrade,
 * sends errors that catchHttpError handles to onLastTradeError, and logs any other exception so
 * collection ends normally.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.catch

internal class LastTradeTransform(
    private val processor: FeedActionProcessor
) {
    suspend operator fun invoke(action: com.fenrolix.android.kotlinRedux.Action): kotlinx.coroutines.flow.Flow<com.fenrolix.android.kotlinRedux.Action> {
        val request = action as RequestLastTradeAction
        // emitLastTrade writes into this builder's collector, and it runs once for each collection
        // of the returned flow.
        val flow = kotlinx.coroutines.flow.flow<com.fenrolix.android.kotlinRedux.Action> { processor.emitLastTrade(request, this) }
        with(processor) {
            return flow
                .catchHttpError {
                    onLastTradeError(it)
                }.catch { e ->
                    LastTradeUncaughtHandler(action).handle(e)
                }
        }
    }
}
