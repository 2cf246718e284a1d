package com.fenrolix.android.kotlinUtils.number

import java.math.RoundingMode

private val integerRegexPattern = Regex("[-+]?\\d+")
/**
 * Commas may appear anywhere in the integer part. There is no exponent form. Empty, "-", "." and
 * "+" all match this pattern on their own.
 */
private val decimalRegexPattern = Regex("^[+-]?[\\d,]*(\\.?\\d*)$")

/**
 * Matches the whole string only: an optional sign and digits, with no commas or decimal point.
 */
fun String.isInteger(): Boolean = integerRegexPattern.matches(this)
fun String.isDecimal(): Boolean = this.isNotEmpty() && this != "-" && decimalRegexPattern.matches(this)

fun String?.toPrexNumberOrNull(): PrexNumber? {
    if (this == null) return null
    // "." passes isDecimal, so it is rejected here explicitly.
    return if (this != "." && this.isDecimal()) PrexNumber.fromStringOrNull(this) else null
}

fun String?.toPrexNumber(fallback: PrexNumber = PrexNumber.NAN): PrexNumber {
    if (this == null) return fallback
    // Unlike toPrexNumberOrNull, there is no isDecimal pre-check. Parsing relies only on
    // fromStringOrNull.
    return PrexNumber.fromStringOrNull(this) ?: fallback
}

fun String?.toPrexNumber(displayPrecision: Int, fallback: PrexNumber = PrexNumber.NAN): PrexNumber {
    if (this == null) return fallback
    return this.toPrexNumber(fallback).setDisplayPrecision(displayPrecision)
}

fun Int.toPrexNumber(): PrexNumber = PrexNumber.fromNumber(this)

fun Double.toPrexNumber(): PrexNumber = PrexNumber.fromNumber(this)

operator fun PrexNumber.inv(): PrexNumber {
    return mul(-1)
}

fun List<PrexNumber>.sum(): PrexNumber {
    // The zero seed takes the largest element precision. An empty list yields ZERO at precision 0.
    val largestPrecision: Int = maxOfOrNull { it.precision() } ?: 0
    var result: PrexNumber = PrexNumber.ZERO.setDisplayPrecision(displayPrecision = largestPrecision)
    forEach { result = result.add(it) }
    return result
}

inline fun <T> Iterable<T>.sumOf(selector: (T) -> PrexNumber): PrexNumber {
    // The selector runs twice per element, once for precision and once for the sum.
    val largestPrecision: Int = maxOfOrNull { selector.invoke(it).precision() } ?: 0
    var result: PrexNumber = PrexNumber.ZERO.setDisplayPrecision(displayPrecision = largestPrecision)
    forEach { result = result.add(selector.invoke(it)) }
    return result
}

/**
 * Floor the start and ceil the end so the ints cover the whole range, e.g. 1.2..3.4 gives 1..4.
 */
val ClosedRange<PrexNumber>.intRange: IntRange
    get() {
        return IntRange(
            start.round(0, RoundingMode.FLOOR).toInt(),
            endInclusive.round(0, RoundingMode.CEILING).toInt(),
        )
    }
