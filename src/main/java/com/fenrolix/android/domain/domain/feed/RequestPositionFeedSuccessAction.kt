/*
 * A feed action that bundles a SocialFeedVO position feed with its InstrumentVO and a
 * TopTraderOpenPositionLandingType value, all three required and non-null.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO

data class RequestPositionFeedSuccessAction(
    val positionFeed: SocialFeedVO,
    val instrument: InstrumentVO,
    val topTraderOpenPositionLanding: UserABTestDataVO.TopTraderOpenPositionLandingType,
) : FeedAction()
