/*
 * Maps upcoming listings to VOs in item order, parsing each listing time into an Instant.
 */
package com.fenrolix.trade.domain.data

import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

internal fun UpcomingListingsDto.toVO(): List<UpcomingListingVO> {
    return upcomingListings
        .map { itemDto -> itemDto.toVO() }
}

internal fun UpcomingListingsItemDto.toVO(): UpcomingListingVO {
    return UpcomingListingVO(
        symbol = symbol,
        listingDate = listingTime.toLongOrNull()?.let {
            // Runs only when listingTime parses as a Long, read as nanoseconds; otherwise, as with
            // empty or non-numeric text, the date becomes Instant.DISTANT_PAST.
            it.toInstantFromNano()
        } ?: Instant.DISTANT_PAST,
        icon = icon,
        displayName = displayName,
        displayShortName = displayShortName,
        maxLeverage = maxLeverage,
    )
}
