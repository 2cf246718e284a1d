/*
 * Holds a prize image's display state: its URL, blur, saturation and remaining reveal time.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import kotlin.time.Duration

data class PrizeImageRO(
    val url: String,
    val blur: Int,
    val saturation: Float,
    val remainingRevealDuration: Duration,
) {
    companion object {
        val empty = PrizeImageRO("", 0, 1f, Duration.ZERO)
    }
}
