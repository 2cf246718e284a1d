/*
 * State pairing the latest NewListingCompetitionVO with the OrderReadyState in baseState, so both
 * travel together as one state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.challenge.NewListingCompetitionVO

data class OrderNewListingTcUpdatedState(
    val newListingTcVO: NewListingCompetitionVO,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState
