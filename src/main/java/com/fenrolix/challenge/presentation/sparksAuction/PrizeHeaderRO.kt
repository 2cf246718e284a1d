/*
 * Pairs a reward text with a remaining-time duration, plus a blank default value.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import kotlin.time.Duration

data class PrizeHeaderRO(
    val reward: String,
    val displayRemainingTime: Duration,
) {
    companion object {
        /**
         * Empty reward text and zero remaining time.
         */
        val empty = PrizeHeaderRO(reward = "", displayRemainingTime = Duration.ZERO)
    }
}
