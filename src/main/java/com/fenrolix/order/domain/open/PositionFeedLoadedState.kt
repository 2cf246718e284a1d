/*
 * Order state holding a loaded SocialFeedVO together with the OrderReadyState it builds on.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.feed.SocialFeedVO

data class PositionFeedLoadedState(
    val positionFeed: SocialFeedVO,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState
