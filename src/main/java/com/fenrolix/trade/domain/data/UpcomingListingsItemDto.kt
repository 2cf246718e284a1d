/*
 * Holds one upcoming listing; all fields are non-null, and listingTime stays a string until
 * mapped.
 */
package com.fenrolix.trade.domain.data

data class UpcomingListingsItemDto(
    val symbol: String,
    val icon: String,
    val displayName: String,
    val displayShortName: String,
    val maxLeverage: Int,
    val listingTime: String,
)
