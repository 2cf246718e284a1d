/*
 * Wraps a single update-post request in a flow whose body updatePostFlow fills through the
 * collector, with HTTP failures passed to updatePostError.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * UpdatePostTransformer: RequestUpdatePostAction 을 처리하는 Flow 를 만드는 클래스입니다.
 * 처리되지 않은 예외는 출력 후 무시합니다.
 */
class UpdatePostTransformer(private val processor: FeedActionProcessor) :
    (Action) -> Flow<Action> {

    override fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            // The cast runs before the flow exists, so a mismatched action throws from invoke, not
            // into catch.
            val requestAction = action as RequestUpdatePostAction
            flow<Action> {
                updatePostFlow(this, requestAction)
            }.catchHttpError { updatePostError(this, it) }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}
