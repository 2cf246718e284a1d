/*
 * Formatting helpers that turn PrexNumber values into display strings for amounts, rewards,
 * percentages, quantities and volumes. Each one sets a display precision or a decimal count and
 * hands PrexNumber.toString a rounding mode, a zero-padding flag, a unit, a formatter and
 * optionally thousands grouping. The shortened forms divide by a million or a thousand and append
 * M or K, and several helpers simply delegate to others, so changing one format can change several
 * callers.
 */
package com.fenrolix.android.entities.common.utils

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.none
import com.fenrolix.android.kotlinUtils.number.replaceZeroToEmpty
import java.math.RoundingMode

fun PrexNumber.setUsdtAmountDisplayPrecision(): PrexNumber = setDisplayPrecision(2)

/**
 * trim is inverted into padZeros, so by default trailing zeros are dropped, and the amount is
 * always shown at 2 decimals.
 */
fun PrexNumber.toUsdtAmountString(
    mode: RoundingMode = PrexRoundingType.amount,
    roundingMode: Boolean = true,
    trim: Boolean = true,
    formatter: (PrexNumber) -> String? = none,
    suffix: PrexNumberUnit = PrexNumberUnit.None,
    isThousandsGroupSeparatorEnabled: Boolean = false,
): String = setUsdtAmountDisplayPrecision().toString(
    roundingMode = mode,
    padZeros = !trim,
    unit = suffix,
    formatter = formatter,
    useComma = isThousandsGroupSeparatorEnabled,
)

/**
 * Rewards use 3 decimals, with no grouping option.
 */
fun PrexNumber.toUsdtAmountStringForReward(
    mode: RoundingMode = PrexRoundingType.amount,
    roundingMode: Boolean = true,
    trim: Boolean = true,
    formatter: (PrexNumber) -> String? = none,
    suffix: PrexNumberUnit = PrexNumberUnit.None,
): String = setDisplayPrecision(3).toString(
    roundingMode = mode,
    padZeros = !trim,
    unit = suffix,
    formatter = formatter,
)

/**
 * The plus sign is put on the already formatted text, in front of any formatter output and unit.
 */
fun PrexNumber.toPercentString(
    precision: Int = 2,
    rounding: RoundingMode = RoundingMode.FLOOR,
    roundingMode: Boolean = true,
    trim: Boolean = true,
    formatter: (PrexNumber) -> String? = none,
    suffix: PrexNumberUnit = PrexNumberUnit.Percent,
    isThousandsGroupSeparatorEnabled: Boolean = false,
    showPlusSign: Boolean = false,
): String = setDisplayPrecision(precision).toString(
    roundingMode = rounding,
    padZeros = !trim,
    unit = suffix,
    formatter = formatter,
    useComma = isThousandsGroupSeparatorEnabled,
).let { if (showPlusSign && isPositive()) "+$it" else it }

fun PrexNumber.toFixedLengthPercentString(maxLength: Int, precision: Int = 2): String {
    val (integerPart, decimalPart) = split()
    // With maxLength 5 and precision 2, integer "123456" gives 0 digits, and "123" with decimals
    // "4567" gives min(5 - 3, 2) = 2; otherwise the third and last branches both give precision,
    // since a decimal length at or below it is raised to it.
    val digit = when {
        integerPart.length > maxLength -> 0
        integerPart.length + decimalPart.length > maxLength -> (maxLength - integerPart.length).coerceAtMost(precision)
        decimalPart.length <= precision -> decimalPart.length.coerceAtLeast(precision)
        else -> precision
    }
    return toPercentString(precision = digit, rounding = RoundingMode.FLOOR)
}

fun PrexNumber.toFormattedQuantityString(precision: Int): String {
    // DOWN truncates toward zero, so a quantity is never shown with a larger magnitude than it
    // has.
    return this.toString(decimals = precision, roundingMode = RoundingMode.DOWN)
}

fun PrexNumber.toAbsPnlString(): String {
    // abs drops the sign, so a gain and a loss of equal size give the same text, grouped and at 2
    // decimals.
    return abs().toUsdtAmountString(
        mode = PrexRoundingType.pnl,
        isThousandsGroupSeparatorEnabled = true,
    )
}

fun PrexNumber.toAbsPnlPercentString(): String {
    return abs().toPercentString(
        rounding = PrexRoundingType.pnlPercent,
        isThousandsGroupSeparatorEnabled = true,
    )
}

fun PrexNumber.toVolumeString(): String {
    return toShortenV2()
}

@Deprecated("Use toShortenV2 instead", ReplaceWith("toShortenV2()"))
fun PrexNumber.toShorten(): String {
    if (this >= PrexNumber.fromNumber(1_000_000)) {
        // replace strips only an exact ".00", so 1.50 stays "1.50M".
        return "${safeDiv(PrexNumber.fromNumber(1_000_000), precision = 2).toString(2).replace(".00", "")}M"
    }
    if (this >= PrexNumber.fromNumber(1_000)) {
        return "${safeDiv(PrexNumber.fromNumber(1_000), precision = 2).toString(2).replace(".00", "")}K"
    }
    return toString(2)
}

fun PrexNumber.toShortenV2(): String {
    // A value of exactly 1,000,000 takes this branch, and both the division and the 2-decimal
    // formatting use FLOOR, so the figure never rounds up; text ending in .00 or .0 goes through
    // removeAfterDotInclude.
    if (this >= PrexNumber.fromNumber(1_000_000)) {
        return "${safeDiv(PrexNumber.fromNumber(1_000_000), roundingMode = RoundingMode.FLOOR).toString(
            decimals = 2,
            roundingMode = RoundingMode.FLOOR,
        ).replaceIf({ it.endsWith(".00") || it.endsWith(".0") }) {
            it.removeAfterDotInclude()
        }}M"
    }
    if (this >= PrexNumber.fromNumber(1_000)) {
        return "${safeDiv(PrexNumber.fromNumber(1_000), roundingMode = RoundingMode.FLOOR).toString(
            decimals = 2,
            roundingMode = RoundingMode.FLOOR,
        ).replaceIf({ it.endsWith(".00") || it.endsWith(".0") }) {
            it.removeAfterDotInclude()
        }}K"
    }
    // Below 1,000 the value instead rounds up, CEILING to 2 decimals.
    return toString(
        decimals = 2,
        roundingMode = RoundingMode.CEILING,
    )
}

fun PrexNumber.toAmountString(): String {
    return toShortenV2()
}

fun PrexNumber.toCurrencyInputAmountString(): String {
    // Always 8 padded decimals, with replaceZeroToEmpty as the formatter.
    return toString(
        decimals = 8,
        roundingMode = PrexRoundingType.amount,
        padZeros = true,
        formatter = replaceZeroToEmpty,
    )
}

fun PrexNumber.toCurrencyAmountString(): String {
    return toString(
        decimals = 8,
        roundingMode = PrexRoundingType.amount,
    )
}

fun PrexNumber.integerPartCount(): Int {
    // Counts the characters before the first '.', so a leading minus sign in the text is counted
    // as well.
    return toString().split(".")[0].length
}
