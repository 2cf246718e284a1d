/*
 * Turns a ReportFeedAction into a cold flow driven by processor.reportFeed, sends errors that
 * catchHttpError handles to onReportFeedError, and passes other exceptions to
 * UncaughtActionExceptionLogger.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.catch

internal class ReportFeedTransform(
    private val processor: FeedActionProcessor
) {
    suspend operator fun invoke(action: com.fenrolix.android.kotlinRedux.Action): kotlinx.coroutines.flow.Flow<com.fenrolix.android.kotlinRedux.Action> {
        // Any action that is not a ReportFeedAction fails here with ClassCastException before a
        // flow is built.
        val request = action as ReportFeedAction
        val flow = kotlinx.coroutines.flow.flow<com.fenrolix.android.kotlinRedux.Action> { processor.reportFeed(request, this) }
        with(processor) {
            return flow
                .catchHttpError {
                    onReportFeedError(it)
                }.catch { e ->
                    UncaughtActionExceptionLogger(action)(this, e)
                }
        }
    }
}
