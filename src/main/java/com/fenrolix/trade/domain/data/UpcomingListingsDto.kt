/*
 * Wraps the upcoming-listings response as one non-null list of items.
 */
package com.fenrolix.trade.domain.data

data class UpcomingListingsDto(
    val upcomingListings: List<UpcomingListingsItemDto>,
)
