/*
 * Pairs a currency with its remaining conversion limit; empty() gives a blank currency and
 * PrexNumber.ZERO.
 */
package com.fenrolix.android.entities.conversion

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionLimitVO(
    val currency: String,
    val remainingLimit: PrexNumber,
) {
    companion object {
        fun empty(): ConversionLimitVO {
            return ConversionLimitVO(currency = "", remainingLimit = PrexNumber.ZERO)
        }
    }
}
