/*
 * Turns a failed feed report into a failure snackbar. The error body is parsed in the V2 format
 * first, with V1 as the fallback, and the matched FeedApiError picks the text shown.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

internal fun FeedActionProcessor.onReportFeedError(e: HttpResponseException) {
    val errorVOV2 = e.parseIntoErrorBodyV2()
    val message: String = when (
        if (errorVOV2?.error != null) {
            findMatches(FeedActionProcessor.FeedApiError.entries, errorVOV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            // Reached when V2 parsing gives nothing or no error field. If V1 also yields no error,
            // the result is null and the generic message is shown.
            val errorMessage = e.parseIntoErrorBodyV1()?.error
            if (errorMessage != null) {
                findMatches(FeedActionProcessor.FeedApiError.entries, errorMessage)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                null
            }
        }
    ) {
        // Only these three errors get their own text; any other FeedApiError, or null, falls
        // through to the generic retry message.
        FeedActionProcessor.FeedApiError.AlreadyReported -> "Post already reported"
        FeedActionProcessor.FeedApiError.CommunityFeedBlocked -> "Post can't be reported. User restricted."
        FeedActionProcessor.FeedApiError.CommunityFeedNotFound -> "Post deleted by the user"
        else -> "There was an unexpected error. Please try again later."
    }

    dispatcher.dispatch(ShowBasicSnackBarAction(message = message, localStartIconType = LocalStartIconType.FAILURE))
    Logger.d("Failed to report feed, e: ${e.message}")
}
