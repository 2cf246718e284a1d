/*
 * Holds what a feed item's header shows. profileId defaults to an empty string, and rank and
 * pnlRank may be null when absent.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import com.fenrolix.core.component.PnLRanking

data class FeedItemHeader(
    val profileId: String = "",
    val rank: Int? = null,
    val isMine: Boolean,
    val isVip: Boolean,
    val isInfluencer: Boolean,
    val username: String,
    val postedAt: String,
    val pnlRank: PnLRanking?,
    val displayShortName: String,
)
