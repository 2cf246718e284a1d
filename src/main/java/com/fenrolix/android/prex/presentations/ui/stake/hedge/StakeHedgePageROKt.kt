/*
 * Formats a PrexNumber for stake totals: always 8 decimals, amount rounding, zero-padded.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

internal fun PrexNumber.toStakeAmountString(): String {
    return toString(decimals = 8, roundingMode = PrexRoundingType.amount, padZeros = true)
}
