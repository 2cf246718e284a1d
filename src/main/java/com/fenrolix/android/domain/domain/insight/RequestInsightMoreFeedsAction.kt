/*
 * The reducer returns the state unchanged for this request action.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.entities.feed.FeedListVO

data class RequestInsightMoreFeedsAction(
    val afterFeedId: String,
    val currentFeeds: FeedListVO,
) : InsightAction()
