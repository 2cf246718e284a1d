/*
 * A FeedAction identifying one feed item by its symbol and feed id.
 */
package com.fenrolix.android.domain.domain.feed

data class RequestDeleteMyFeedAction(
    val symbol: String,
    val feedId: String,
): FeedAction()
