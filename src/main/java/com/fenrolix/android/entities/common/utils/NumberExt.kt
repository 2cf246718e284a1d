/*
 * Arithmetic helpers for doubles, floats, BigDecimal values and numeric strings. The string
 * operations parse both operands to BigDecimal, compute exactly and convert only the result to
 * Double. The division helpers return a caller-given default instead of dividing by zero, and the
 * rounding helpers scale by powers of ten, capped by MAX_ROUND_UP_PRECISION.
 */
package com.fenrolix.android.entities.common.utils

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToLong

const val MAX_ROUND_UP_PRECISION = 9

fun min(a: BigDecimal, b: BigDecimal): BigDecimal =
    minOf(a, b)

/**
 * Text that is not a number returns null rather than throwing, and the value is rounded to 18
 * significant digits, so a longer value loses its trailing digits.
 */
fun String.toBigDecimal(): BigDecimal? = toBigDecimalOrNull(MathContext(18, RoundingMode.HALF_EVEN))

fun String.preciseAdd(another: String): Double {
    val l = toValidBigDecimal()
    val r = another.toValidBigDecimal()
    return l.add(r).toDouble()
}

fun String.preciseSub(another: String): Double {
    val l = toValidBigDecimal()
    val r = another.toValidBigDecimal()
    return l.subtract(r).toDouble()
}

fun String.preciseMul(another: String): Double {
    val l = toValidBigDecimal()
    val r = another.toValidBigDecimal()
    return l.multiply(r).toDouble()
}

/**
 * An empty or zero divisor returns default. The quotient is rounded to 18 significant digits with
 * HALF_EVEN, as toBigDecimal parses, whatever the dividend's scale.
 */
fun String.preciseDiv(another: String, default: Double = 0.0): Double {
    if (another.isEmpty()) {
        return default
    }
    // A zero divisor returns default here, before BigDecimal.divide, which would throw
    // ArithmeticException on zero.
    val rDouble = another.toValidDouble()
    if (rDouble == 0.0) {
        return default
    }
    val l = toValidBigDecimal()
    val r = another.toValidBigDecimal()
    return l.divide(r, MathContext(18, RoundingMode.HALF_EVEN)).toDouble()
}

fun Float.safeDiv(another: Float, default: Float = 0f): Float {
    if (another == 0.0f) {
        return default
    }
    return div(another)
}

fun Double.safeDiv(another: Double, default: Double = 0.0): Double {
    if (another == 0.0) {
        return default
    }
    return div(another)
}

/**
 * A null divisor yields null rather than default; default is used only for a zero divisor.
 */
fun Double.safeDivOrNull(another: Double?, default: Double = 0.0): Double? {
    if (another != null) {
        return safeDiv(another, default)
    }
    return null
}

infix fun Double.safeRemainder(other: Double): Double {
    // Any value below other, negative ones included, comes back unchanged.
    if (this < other) return this
    val precision = Math.max(toPlainString().precisionFromDecimal(), other.toPlainString().precisionFromDecimal()) + 1
    if (precision == 0) return this.rem(other)

    // Scale both values to whole numbers so the remainder is computed without floating-point error
    val offset = 10.0.pow(precision)
    // toLong truncates the scaled values; with a precision of 2, 0.3 and 0.1 scale to 30 and 10,
    // so the result is 0 / 100 = 0.0.
    return ((this * offset).toLong() % (other * offset).toLong()) / offset
}

fun Double.round(fractionCount: Int = 8): Double {
    var base = 1
    repeat(fractionCount) { base *= 10 }
    val factor = base.toDouble()
    // roundToLong rounds ties toward positive infinity, so at 0 digits 2.5 gives 3.0 and -2.5
    // gives -2.0.
    return (this * factor).roundToLong() / factor
}

fun Double.toPlainString(): String {
    // Going through Double.toString expands scientific notation, so 1.0E-5 becomes 0.000010.
    return BigDecimal(toString()).toPlainString()
}

fun Double.roundUpAtSpecificPrecision(precision: Int): Double {
    val maxPrecision = if (precision > MAX_ROUND_UP_PRECISION) {
        MAX_ROUND_UP_PRECISION
    } else {
        precision
    }
    val decimal = 10.0.pow(maxPrecision)
    // ceil rounds toward positive infinity: 1.231 at precision 2 gives 1.24, and -1.231 gives
    // -1.23. The shift goes through the decimal text, so 1.1 scales to exactly 110 and stays 1.1.
    return ceil(BigDecimal(toString()).movePointRight(maxPrecision).toDouble()) / decimal
}

fun BigDecimal.add(other: Number): BigDecimal {
    // The Double constructor keeps the exact binary value, so 0.1 enters as
    // 0.1000000000000000055511151231257827...; sub and mul convert the same way.
    return add(BigDecimal(other.toDouble()))
}

fun BigDecimal.sub(other: Number): BigDecimal {
    return subtract(BigDecimal(other.toDouble()))
}

fun BigDecimal.mul(other: Number): BigDecimal {
    return multiply(BigDecimal(other.toDouble()))
}

fun BigDecimal.safeDiv(other: Number, default: Number): BigDecimal {
    if (other.toDouble() == 0.0) return BigDecimal(default.toDouble())
    // Quotients keep exactly 8 decimal places, rounded HALF_UP.
    return divide(BigDecimal(other.toDouble()), 8, RoundingMode.HALF_UP)
}

fun Float.toSignedIntString(): String {
    // toInt truncates toward zero, so 0.5f gives "+0" and -0.5f gives "0".
    return "${if (this > 0) "+" else ""}${this.toInt()}"
}
