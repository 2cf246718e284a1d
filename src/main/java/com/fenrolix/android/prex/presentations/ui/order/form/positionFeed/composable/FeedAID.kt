/*
 * Builds per-slot identifier strings for the parts of a feed item. Each one adds the slot number
 * to a fixed prefix, so the same part in different slots gets a distinct tag. For example,
 * socialFeedPnL(3) gives "social_feed_pnl_slot3".
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

object FeedAID {
    /**
     * The slot number is not checked, so -1 gives "social_feed_user_name_slot-1".
     */
    fun socialFeedUserName(slot: Int) = "social_feed_user_name_slot$slot"
    fun socialFeedEllipsis(slot: Int) = "social_feed_ellipsis_slot$slot"

    fun socialFeedUpdateDate(slot: Int) = "social_feed_update_date_slot$slot"
    fun socialFeedViewTranslation(slot: Int) = "social_feed_view_translation_slot$slot"

    fun socialFeedTickerName(slot: Int) = "social_feed_ticker_name_slot$slot"
    fun socialFeedLeverage(slot: Int) = "social_feed_leverage_slot$slot"
    fun socialFeedPnL(slot: Int) = "social_feed_pnl_slot$slot"
    fun socialFeedCurrentPrice(slot: Int) = "social_feed_current_price_slot$slot"
    fun socialFeedTradeDate(slot: Int) = "social_feed_trade_date_slot$slot"
    fun socialFeedOpenBadge(slot: Int) = "social_feed_open_badge_slot$slot"
}
