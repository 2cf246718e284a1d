/*
 * Builds, per delete-my-feed request, a flow that runs the processor's delete step and routes its
 * failures to the processor's error handler.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestDeleteMyFeedTransformer(private val processor: FeedActionProcessor) :
    (Action) -> Flow<Action> {

    override fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            // The cast runs eagerly in invoke, so a wrong action type throws here, outside the
            // flow's catch operators.
            val requestAction = action as RequestDeleteMyFeedAction
            // Errors go to onRequestDeleteMyFeedError first; anything still thrown is only
            // printed, ending the flow quietly.
            flow<Action> {
                requestDeleteMyFeed(processor, requestAction)
            }.catchAndHandleThrowable { onRequestDeleteMyFeedError(it) }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}
