/*
 * Renders one row of the insight feed list by index. Position cards get a remembered card state
 * and are drawn with a one-based slot number provided to their descendants. Other item kinds draw
 * only the trailing spacer.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedItemRO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.LocalFeedSlotProvider
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.rememberFeedPostCardState
import com.fenrolix.helpers.LocalAnalyticsHelper

@Composable
internal fun LazyItemScope.InsightPageFeedItem(
    items: List<FeedItemRO>,
    userAction: InsightPageUserAction,
    ro: InsightPageRO,
    index: Int,
) {
    // The index must be within items, or this throws.
    val item = items[index]
    if (item is FeedItemRO.PositionCard) {
        // The ellipsis and the translation toggle are shown only for logged-in users.
        val state = rememberFeedPostCardState(
            store = userAction.store,
            analyticsHelper = LocalAnalyticsHelper.current,
            findFeedData = userAction.feedItemVOGetter,
            feedItem = item,
            showEllipsis = ro.isLogin,
            enableEllipsis = true,
            showFeedSymbol = true,
            showTranslationToggle = ro.isLogin,
            postTextPadding = 32.dp,
        )
        // Slots are numbered from 1.
        CompositionLocalProvider(LocalFeedSlotProvider provides index + 1) {
            InsightPageFeedCardContent(state)
        }
    }
    // Every row except the last gets an 8dp gap, and the last gets 32dp. With three feeds, indices
    // 0 and 1 get 8dp and index 2 gets 32dp.
    if (index < ro.feedList.feeds.size - 1) {
        Spacer(modifier = Modifier.height(8.dp))
    } else {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
