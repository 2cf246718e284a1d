/*
 * A feed action asking for one symbol's position feed of a given SocialFeedVO.FeedType; after is
 * optional and defaults to null.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.SocialFeedVO

data class RequestPositionFeedAction(
    val symbol: String,
    val feedType: SocialFeedVO.FeedType,
    val after: String? = null,
) : FeedAction()
