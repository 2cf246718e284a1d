package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Zero goes through the USDT formatter; any other value is formatted with precision 8 and grouping
 * separators.
 */
internal fun PrexNumber.toAssetUSDTAmountString(): String = run {
    if (isZero) {
        toUsdtAmountString(isUseGroupingSeparator = true, isAutoAdjustPrecision = true)
    } else {
        toString(precision = 8, isUseGroupingSeparator = true, isAutoAdjustPrecision = true)
    }
}

fun PrexNumber.toUsdtAmountText(): String {
    // NaN shows as a dash instead of a formatted number.
    return if(isNan) "-" else toUsdtAmountString()
}

fun PrexNumber.toPercentText(withSign: Boolean = false): String {
    // NaN keeps the percent sign, so it shows "-%".
    return if(isNan) "-%" else toPercentString(withSign = withSign)
}
