/*
 * Orders upcoming listings by listing date, earliest first; compareValues ranks a null date before
 * any set date and treats equal dates as ties.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.symbol.UpcomingListingVO
import kotlin.comparisons.compareValues

internal object ListingHubUpcomingListingDateComparator : Comparator<UpcomingListingVO> {
    override fun compare(o1: UpcomingListingVO, o2: UpcomingListingVO): Int =
        compareValues(o1.listingDate, o2.listingDate)
}
