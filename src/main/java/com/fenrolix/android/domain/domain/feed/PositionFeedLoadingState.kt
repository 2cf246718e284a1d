/*
 * A FeedState with separate flags for initial-page and next-page loading, tagged with a FeedType.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.SocialFeedVO

data class PositionFeedLoadingState(
    val initialPageLoading: Boolean,
    val nextPageLoading: Boolean,
    val feedType: SocialFeedVO.FeedType,
): FeedState()
