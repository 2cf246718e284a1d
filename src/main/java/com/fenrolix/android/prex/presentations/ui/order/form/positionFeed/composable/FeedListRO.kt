/*
 * Bundles a list of feed items with hasPrev and hasNext flags.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

data class FeedListRO(
    val feeds: List<FeedItemRO>,
    val hasPrev: Boolean,
    val hasNext: Boolean,
) {
    companion object {
        /**
         * Shared value with no items and both flags false.
         */
        val empty = FeedListRO(
            feeds = emptyList(),
            hasPrev = false,
            hasNext = false,
        )
    }
}
