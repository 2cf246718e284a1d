/*
 * Snapshot of a user's point balance: a numeric value, a preformatted display string, and the last
 * update time; empty uses zero points and DISTANT_PAST.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class UserPointVO(
    val points: PrexNumber,
    val displayedPoints: String,
    val updatedAt: Instant,
) {

  companion object {
    val empty: UserPointVO = UserPointVO(
        points = PrexNumber.ZERO,
        displayedPoints = "",
        updatedAt = Instant.DISTANT_PAST,
    )
  }

}
