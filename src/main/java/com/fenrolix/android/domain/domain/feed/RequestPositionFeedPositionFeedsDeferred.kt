/*
 * Fetches position feeds from the community repository for the action's symbol, feed type and
 * after value.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.SocialFeedVO

suspend fun requestPositionFeedPositionFeeds(
    processor: FeedActionProcessor,
    action: RequestPositionFeedAction
): SocialFeedVO = with(processor) {
    communityRepository.getPositionFeeds(action.symbol, action.feedType, action.after)
}
