/*
 * Carries a bid amount, held as a String, in a one-field immutable data class.
 */
package com.fenrolix.core.data.config.dto

data class BidAuctionRequestDTO(
    val amount: String
)
