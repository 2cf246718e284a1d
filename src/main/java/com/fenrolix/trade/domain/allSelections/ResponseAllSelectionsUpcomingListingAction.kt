/*
 * Wraps one UpcomingListingVO as an AllSelectionsAction.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.symbol.UpcomingListingVO

data class ResponseAllSelectionsUpcomingListingAction(
    val upcomingListing: UpcomingListingVO,
) : AllSelectionsAction()
