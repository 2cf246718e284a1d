package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.catch

internal class ReportFeedTransform(
    private val processor: FeedActionProcessor
) {
    suspend operator fun invoke(action: com.fenrolix.android.kotlinRedux.Action): kotlinx.coroutines.flow.Flow<*> {
        // A non-ReportFeedAction throws ClassCastException here, before the flow exists, so the
        // catch operators below never see it.
        val request = action as ReportFeedAction
        val flow = processor.reportFeedFlow(request)
        with(processor) {
            // catch sits downstream of catchHttpError, so it also receives errors thrown by
            // reportFeedError.
            return flow
                .catchHttpError {
                    reportFeedError(it)
                }.catch { e ->
                    logUncaughtException(action, e)
                }
        }
    }
}
