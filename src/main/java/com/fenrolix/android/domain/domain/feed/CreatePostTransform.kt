/*
 * Builds the processor's create-post flow for a request, sends errors that catchHttpError handles
 * to createPostError, and logs any other upstream exception so the flow completes instead of
 * throwing.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.catch

internal class CreatePostTransform(
    private val processor: FeedActionProcessor
) {
    suspend operator fun invoke(action: com.fenrolix.android.kotlinRedux.Action): kotlinx.coroutines.flow.Flow<*> {
        // The cast throws ClassCastException for any other action type, so only a
        // RequestCreatePostAction may be passed.
        val request = action as RequestCreatePostAction
        val flow = processor.createPostFlow(request)
        with(processor) {
            return flow
                .catchHttpError {
                    createPostError(it)
                }.catch { e ->
                    CreatePostUncaughtHandler(action).handle(e)
                }
        }
    }
}
