/*
 * Describes an instrument awaiting listing and derives the time left until it lists.
 */
package com.fenrolix.android.entities.symbol

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.ranges.coerceAtLeast
import kotlin.time.Duration

data class UpcomingListingVO(
    val symbol: String,
    val listingDate: Instant,
    val icon: String,
    val displayName: String,
    val displayShortName: String,
    val maxLeverage: Int,
) {
    /**
     * Read again from the system clock on each access; a listing date already past gives zero, not
     * a negative duration.
     */
    val remainingTime get() = (listingDate - Clock.System.now()).coerceAtLeast(Duration.ZERO)

    companion object {
        fun empty() = UpcomingListingVO(
            symbol = "",
            listingDate = Instant.DISTANT_PAST,
            icon = "",
            displayName = "",
            displayShortName = "",
            maxLeverage = 0,
        )
    }
}
