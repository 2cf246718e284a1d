/*
 * A FeedState carrying a loaded SocialFeedVO, its InstrumentVO and a
 * TopTraderOpenPositionLandingType; resetFeed is false unless a caller passes true.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO

data class PositionFeedLoadedState(
    val positionFeed: SocialFeedVO,
    val instrument: InstrumentVO,
    val resetFeed: Boolean = false,
    val topTraderOpenPositionLanding: UserABTestDataVO.TopTraderOpenPositionLandingType,
): FeedState()
