/*
 * Order state, also a user action result, that pairs the showRedDot flag with a base
 * OrderReadyState.
 */
package com.fenrolix.order.domain.open

data class SocialFeedTabRedDotLoadState(
    val showRedDot: Boolean,
    override val baseState: OrderReadyState
) : OrderState(), OrderUserActionResultState
