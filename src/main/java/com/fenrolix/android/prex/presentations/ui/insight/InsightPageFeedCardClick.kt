/*
 * Adapts a FeedPostCardState into a no-argument function that calls its onClickPositionCard when
 * invoked.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedPostCardState

internal class InsightPageFeedCardClick(private val state: FeedPostCardState) : () -> Unit {
    override fun invoke() {
        state.onClickPositionCard()
    }
}
