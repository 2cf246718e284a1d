/*
 * One page of feed items, with flags for whether earlier or later pages exist.
 */
package com.fenrolix.android.entities.feed

data class FeedListVO(
    val feedItems: List<SocialFeedVO.FeedItemVO>,
    val hasPrev: Boolean,
    val hasNext: Boolean,
) {
    companion object {
        val empty = FeedListVO(emptyList(), hasPrev = false, hasNext = false)
    }
}
