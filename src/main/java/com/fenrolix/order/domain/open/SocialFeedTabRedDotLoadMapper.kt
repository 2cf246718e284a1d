/*
 * Wraps the action's red-dot flag for the social-feed tab in a new state, reusing the incoming
 * state's base state.
 */
package com.fenrolix.order.domain.open

internal class SocialFeedTabRedDotLoadMapper(
    private val action: SocialFeedTabRedDotLoadAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return SocialFeedTabRedDotLoadState(
            showRedDot = action.showRedDot,
            baseState = state.baseState,
        )
    }
}
