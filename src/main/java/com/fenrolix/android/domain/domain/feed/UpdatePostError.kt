/*
 * Turns an HTTP failure from a post update into a user-facing message. The V2 error body is tried
 * first and the V1 body second, and findMatches maps either one onto a FeedApiError entry. Known
 * entries get fixed texts and anything else gets a generic text. The message is then dispatched as
 * UpdatePostFailureAction, which the reducer stores as UpdatePostFailedState.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.feed.FeedActionProcessor.FeedApiError
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FeedActionProcessor.updatePostError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    val currentErrorBodyV2 = e.parseIntoErrorBodyV2()
    // V1 is read only when the V2 body or its error is null; if V1 also has no error, apiError
    // stays null and each parse failure is logged.
    val apiError: FeedApiError? = if (currentErrorBodyV2?.error != null) {
        findMatches(FeedApiError.entries, currentErrorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val currentErrorBodyV1 = e.parseIntoErrorBodyV1()
        val errorV1 = currentErrorBodyV1?.error
        if (errorV1 != null) {
            findMatches(FeedApiError.entries, errorV1)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }

    // A null apiError, or any entry not listed, falls through to the generic message.
    val errorMessage: String = when (apiError) {
        FeedApiError.TextContentHasUrl -> {
            "Links can’t be included in posts. Please edit and post."
        }

        FeedApiError.BlockedWord -> {
            "The post contains restricted words. Edit and retry."
        }

        FeedApiError.TextTooLong -> {
            "Post too long. Limit is 280 character."
        }

        FeedApiError.TextTooShort -> {
            "Please enter at least 1 characters."
        }

        FeedApiError.PositionAlreadyClosed -> {
            "Position closed or liquidated. Tap \"Latest trade\" again."
        }

        FeedApiError.TooManyRequests -> {
            "You’re posting too quickly. Please wait a moment."
        }

        else -> {
            "There was an unexpected error. Please try again later."
        }
    }
    // This goes through dispatcher, not collector, so the failure action is dispatched rather than
    // emitted into the flow.
    dispatcher.dispatch(UpdatePostFailureAction(error = errorMessage))
    Logger.d("Failed to update post, e: ${e.message}")
}
