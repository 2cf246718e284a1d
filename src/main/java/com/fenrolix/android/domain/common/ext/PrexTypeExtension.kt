/*
 * Maps a number's sign to a position side: positive is long, negative short, and zero none.
 */
package com.fenrolix.android.domain.common.ext

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

fun PrexNumber.toPositionSide(): PositionSide {
    return when {
        isPositive -> PositionSide.LONG
        isNegative -> PositionSide.SHORT
        else -> PositionSide.NONE
    }
}
