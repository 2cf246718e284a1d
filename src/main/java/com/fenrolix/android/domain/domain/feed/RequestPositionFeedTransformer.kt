/*
 * Builds, for one position feed request, a flow that runs RequestPositionFeedActionFlow and hands
 * HTTP errors to onRequestPositionFeedError.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestPositionFeedTransformer(private val processor: FeedActionProcessor) :
    (Action) -> Flow<Action> {

    override fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            // Eager cast: a wrong action type throws from invoke itself, before any catch applies.
            val requestAction = action as RequestPositionFeedAction
            flow<Action> {
                // Gets this collector so it can emit into the returned flow.
                RequestPositionFeedActionFlow(processor, requestAction)(this)
            }.catchHttpError { onRequestPositionFeedError(it) }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}
