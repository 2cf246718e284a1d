/*
 * Action carrying the NewListingCompetitionVO produced when an update by symbol succeeds.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.challenge.NewListingCompetitionVO

data class OrderNewListingTcUpdateSuccessAction(
    val newListingTcVO: NewListingCompetitionVO,
) : OrderAction()
