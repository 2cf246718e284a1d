/*
 * Holds the time left until an auction ends, with a zero-duration empty instance.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import kotlin.time.Duration

data class AuctionRemainingTimesRO(
    val endRemainingDuration: Duration
) {
    companion object {
        val empty = AuctionRemainingTimesRO(Duration.ZERO)
    }
}
