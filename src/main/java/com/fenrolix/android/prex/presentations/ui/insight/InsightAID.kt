/*
 * Holds fixed tag strings; InsightPageLambdas passes SocialFeedTitle to Modifier.taid.
 */
package com.fenrolix.android.prex.presentations.ui.insight

object InsightAID {
    const val SocialFeedTitle = "social_feed_title"
    const val MarketInsights = "market_insights"
    const val MarketNewsTitle = "market_news_title"
}
