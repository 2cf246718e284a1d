/*
 * Holds a per-conversion limit and a remaining 24-hour per-user limit; empty() passes
 * PrexNumber.ZERO positionally for both.
 */
package com.fenrolix.android.entities.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionRemainingLimitVO(
    val limitPerConversion: PrexNumber,
    val remainingLimitPer24hForUser: PrexNumber,
) {
    companion object {
        fun empty(): ConversionRemainingLimitVO {
            return ConversionRemainingLimitVO(PrexNumber.ZERO, PrexNumber.ZERO)
        }
    }
}
