/*
 * A FeedState with the same card fields as LastTradeSuccessAction, but with integer quantity and
 * price precisions instead of an InstrumentVO.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.SocialFeedVO

data class LastTradeSuccessState(
    val symbol: String,
    val positionId: String,
    val positionCardType: String,
    val positionCard: SocialFeedVO.PositionCard,
    val qtyPrecision: Int,
    val pricePrecision: Int,
): FeedState()
