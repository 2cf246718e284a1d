/*
 * Replaces only the feeds of loaded state; ignored otherwise.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.entities.feed.FeedListVO

data class RequestInsightMoreFeedsSuccessAction(
    val updatedFeeds: FeedListVO,
) : InsightAction()
