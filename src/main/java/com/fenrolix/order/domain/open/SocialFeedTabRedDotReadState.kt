/*
 * Order state and user action result whose only content is its base OrderReadyState.
 */
package com.fenrolix.order.domain.open

data class SocialFeedTabRedDotReadState(
    override val baseState: OrderReadyState
) : OrderState(), OrderUserActionResultState
