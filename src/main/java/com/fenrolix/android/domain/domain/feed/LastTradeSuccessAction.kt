/*
 * A FeedAction that bundles a position card with its symbol, position id, card type and full
 * InstrumentVO.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO

data class LastTradeSuccessAction(
    val symbol: String,
    val positionId: String,
    val positionCardType: String,
    val positionCard: SocialFeedVO.PositionCard,
    val instrument: InstrumentVO,
): FeedAction()
