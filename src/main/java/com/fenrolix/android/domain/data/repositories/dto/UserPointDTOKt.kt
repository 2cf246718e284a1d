/*
 * Builds a UserPointVO holding the numeric balance and its display text, and gives defaults for
 * missing values.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode
import kotlinx.datetime.Instant

fun UserPointDTO.toVO(): UserPointVO {
    val points = this.points?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
    // Only balances strictly above 10,000,000 display as 10M+, so exactly 10,000,000 still goes
    // through normal formatting.
    val pointsText = if (points > PrexNumber.fromNumber(10_000_000)) {
        "10M+"
    } else {
        points.toString(
            roundingMode = RoundingMode.DOWN,
            useComma = true,
        )
    }
    // A null updatedAt becomes Instant.DISTANT_PAST, which sorts before any real time.
    val updatedAt = this.updatedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST
    return UserPointVO(
        points = points,
        displayedPoints = pointsText,
        updatedAt = updatedAt,
    )
}
