/*
 * Action carrying the NewListingCompetitionVO that a click refers to, passed along whole.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.challenge.NewListingCompetitionVO

data class OrderNewListingTcClickAction(
    val newListingTcVO: NewListingCompetitionVO,
) : OrderAction()
