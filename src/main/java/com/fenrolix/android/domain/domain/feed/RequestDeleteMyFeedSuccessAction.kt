/*
 * A FeedAction with the same symbol and feedId fields as RequestDeleteMyFeedAction.
 */
package com.fenrolix.android.domain.domain.feed

data class RequestDeleteMyFeedSuccessAction(
    val symbol: String,
    val feedId: String,
): FeedAction()
