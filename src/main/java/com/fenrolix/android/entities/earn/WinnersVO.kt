/*
 * Groups a titled, timestamped list of winners; the empty placeholder uses the far-future instant
 * rather than a real update time.
 */
package com.fenrolix.android.entities.earn

import kotlinx.datetime.Instant

data class WinnersVO(
    val lastUpdatedAt: Instant,
    val title: String,
    val winners: List<WinnerItemVO>,
) {
    companion object {
        val empty = WinnersVO(
            lastUpdatedAt = Instant.DISTANT_FUTURE,
            title = "",
            winners = emptyList(),
        )
    }
}
