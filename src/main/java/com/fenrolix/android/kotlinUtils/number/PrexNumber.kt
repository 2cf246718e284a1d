/*
 * Wraps a nullable BigDecimal as a number in which null means NaN, so arithmetic, comparison and
 * conversion hand back NaN, a default value or null for bad input. Each instance also carries a
 * mutable display precision, seeded from the scale and carried over by safeDiv, safeRemainder and
 * abs, which toString uses as its default number of decimals. toString scales the value and splits
 * it into integer and decimal text. It then optionally strips the sign, adds thousands commas from
 * a DecimalFormat cached per width, and trims or pads the fraction. File-level extensions parse
 * strings, convert Int and Double, and sum lists.
 */
package com.fenrolix.android.kotlinUtils.number

import com.fenrolix.android.kotlinUtils.jsonparser.BigDecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.max

/**
 * BigDecimal 기반 숫자 타입. bigDecimal 이 null 이면 NaN 으로 취급합니다.
 */
@Serializable
class PrexNumber(
    @Serializable(BigDecimalSerializer::class)
    val bigDecimal: BigDecimal?,
) : Comparable<PrexNumber> {
    /**
     * Starts as the scale of the wrapped value, so 1.50 gives 2 and NaN gives 0;
     * setDisplayPrecision overwrites it in place.
     */
    private var _displayPrecision: Int = bigDecimal?.scale() ?: 0

    companion object {
        /**
         * Prefix of the message thrown by toByte, toChar, toShort, toInt and toFloat when the
         * value is NaN.
         */
        private const val NAN_EXCEPTION = "PrexNumber - Nan exception"
        private const val NAN_STRING = "Nan"
        const val PRECISION_PCT = 2

        const val PRECISION_USDT = 2
        const val PRECISION_FEE = 0
        const val PRECISION_TRIGGER_PRICE_RATIO = 4
        const val PRECISION_FUNDING_RATE = 4
        const val PRECISION_PNL = 2

        const val PRECISION_USDT_FOR_REWARD = 3

        /**
         * Prex 가 사용하는 최대 Precision
         */
        const val PRECISION_MAX = 8

        const val PRECISION_Y_AXIS_DECIMAL = 2

        /**
         * Lower bound on the scale of a quotient when safeDiv is not given a precision.
         */
        private const val DIV_MIN_PRECISION = 8

        /**
         * NaN compares above every number, so min returns the other argument when one side is NaN,
         * and max returns the NaN.
         */
        fun min(a: PrexNumber, b: PrexNumber): PrexNumber = if (a <= b) a else b
        fun max(a: PrexNumber, b: PrexNumber): PrexNumber = if (a > b) a else b

        /**
         * Built from strings, so each has scale 1 and display precision 1, and NAN holds null
         * because its string does not parse. These are shared instances and setDisplayPrecision
         * changes its receiver, so code below copies ZERO's value into a new instance before
         * setting a precision.
         */
        val HUNDRED: PrexNumber = PrexNumber("100.0")
        val ONE: PrexNumber = PrexNumber("1.0")
        val ZERO: PrexNumber = PrexNumber("0.0")
        val NAN: PrexNumber = PrexNumber("Nan")

        /**
         * Locale.US fixes '.' as the decimal separator and ',' as the grouping separator for every
         * cached formatter.
         */
        private val symbols = DecimalFormatSymbols(Locale.US)

        /**
         * Commas are removed first and the rest is checked with isDecimal, so "1,234.5" becomes
         * 1234.5 while "abc" or "" gives null.
         */
        @Suppress("MaxLineLength")
        fun fromStringOrNull(value: String): PrexNumber? {
            if (value.indexOf(',') != -1) {
                return fromStringOrNull(value.replace(",", "", ignoreCase = true))
            }
            return if (value.isNotEmpty() && value.isDecimal()) {
                PrexNumber(value)
            } else {
                null
            }
        }

        fun fromString(value: String, defValue: PrexNumber = NAN): PrexNumber = fromStringOrNull(value) ?: defValue

        /**
         * Int and Long go through BigDecimal.valueOf with scale 0. Double goes through
         * BigDecimal.valueOf, which uses the double's shortest string form, so 0.1 becomes exactly
         * 0.1. Any other Number is parsed from its toString, and text BigDecimal cannot read
         * becomes NaN.
         */
        fun fromNumber(number: Number): PrexNumber = when (number) {
            is BigDecimal -> PrexNumber(number)
            is Int -> PrexNumber(BigDecimal.valueOf(number.toLong()))
            is Long -> PrexNumber(BigDecimal.valueOf(number))
            is Double -> PrexNumber(BigDecimal.valueOf(number))
            else -> PrexNumber(number.toString())
        }

        fun fromNumber(number: PrexNumber): PrexNumber = number

        /**
         * Caches one formatter per digit count of the integer text; ConcurrentSkipListMap lets
         * threads read and insert without locking the map.
         */
        private val commaFormatterMap = ConcurrentSkipListMap<Int, DecimalFormat>()
        private fun getCommaFormatter(length: Int): DecimalFormat {
            return commaFormatterMap[length] ?: run {
                val newDecimalFormat = DecimalFormat(commaDigitsDecimalFormat(length), symbols)
                // If another thread stored a formatter for this length first, that one is
                // returned, so callers share a single instance per length.
                commaFormatterMap.putIfAbsent(length, newDecimalFormat)?.let {
                    return it
                }
                newDecimalFormat
            }
        }

        /**
         * Builds the pattern backwards from the mandatory units digit, inserting a comma after
         * every third digit, then reverses it. For length 7 the built string is "0##,###,#",
         * reversed to "#,###,##0"; length 4 gives "#,##0". A length of zero or less fails the
         * require.
         */
        private fun commaDigitsDecimalFormat(decimalLength: Int): String {
            return buildString {
                require(decimalLength > 0)
                append("0")
                for (i in 0 until decimalLength - 1) {
                    append("#")
                    // A comma follows the 2nd, 5th, 8th '#' (the 3rd, 6th, 9th digit overall), and
                    // the i < length - 2 check keeps a comma off the leading end.
                    if (i % 3 == 1 && i < decimalLength - 2) {
                        append(",")
                    }
                }
            }.reversed()
        }
    }

    /**
     * A string BigDecimal rejects, such as "Nan" or "1.2.3", yields a NaN instance instead of
     * throwing.
     */
    constructor(str: String) : this(
        try {
            BigDecimal(str)
        } catch (e: NumberFormatException) {
            null
        },
    )

    constructor() : this(null)

    val displayPrecision: Int get() = _displayPrecision
    val isNan get() = bigDecimal == null

    fun scale(): Int = when {
        isNan -> 0
        else -> bigDecimal!!.scale()
    }

    /**
     * NaN comes back unchanged; otherwise the new instance's display precision equals newScale,
     * since it is seeded from the scale.
     */
    fun setScale(newScale: Int, roundingMode: RoundingMode?): PrexNumber {
        return bigDecimal?.setScale(newScale, roundingMode)?.let { PrexNumber(it) } ?: this
    }

    fun precision(): Int = when {
        isNan -> 0
        else -> bigDecimal!!.precision()
    }

    /**
     * Compares by value rather than with BigDecimal.equals, so 0, 0.0 and 0.000 all count as zero
     * whatever their scale; NaN is never zero.
     */
    val isZero get() = if (isNan) {
        false
    } else {
        bigDecimal!! <= ZERO.bigDecimal!! && bigDecimal!! >= ZERO.bigDecimal!!
    }

    fun isNotZero() = !isZero

    // Callers read these both as properties and as calls.
    @JvmName("isZeroCall") fun isZero(): Boolean = isZero
    @JvmName("isNanCall") fun isNan(): Boolean = isNan
    @JvmName("isPositiveCall") fun isPositive(): Boolean = isPositive
    @JvmName("isNegativeCall") fun isNegative(): Boolean = isNegative

    fun toDouble(): Double = if (isNan) {
        Double.NaN
    } else {
        bigDecimal!!.toDouble()
    }

    val isPositive get() = if (isNan) false else bigDecimal!!.signum() > 0

    val isNegative get() = if (isNan) false else bigDecimal!!.signum() < 0

    /**
     * stripTrailingZeros turns 100.00 into 1E+2 with scale -2, so values whose fraction is all
     * zeros count as integers; NaN gives false.
     */
    fun isInteger(): Boolean {
        return bigDecimal?.stripTrailingZeros()?.scale().let {
            it != null && it <= 0
        }
    }

    /**
     * NaN sorts after every number and ties with another NaN; numbers compare by value, so 1.0 and
     * 1.00 compare equal.
     */
    override operator fun compareTo(other: PrexNumber): Int {
        return when {
            isNan && other.isNan -> 0
            isNan -> 1
            other.isNan -> -1
            else -> bigDecimal!!.stripTrailingZeros().compareTo(other.bigDecimal!!.stripTrailingZeros())
        }
    }

    operator fun plus(other: PrexNumber): PrexNumber {
        return this.add(other)
    }

    /**
     * Goes through safeDiv with its defaults, so a zero dividend or divisor gives zero instead of
     * throwing, and the quotient keeps at least 8 decimals.
     */
    operator fun div(other: PrexNumber): PrexNumber {
        if (isNan || other.isNan) {
            return NAN
        }
        return this.safeDiv(other)
    }

    operator fun minus(other: PrexNumber): PrexNumber {
        return this.sub(other)
    }

    operator fun times(other: PrexNumber): PrexNumber {
        return this.mul(other)
    }

    /**
     * Trailing zeros are stripped so 1.0 and 1.00 hash alike, matching equals; every NaN hashes to
     * 0.
     */
    override fun hashCode(): Int {
        if (isNan) return 0
        return bigDecimal!!.stripTrailingZeros().hashCode()
    }

    /**
     * Two numbers are equal when their values match regardless of scale; NaN is never equal to
     * anything, itself included, though compareTo reports two NaNs as 0.
     */
    override fun equals(other: Any?): Boolean {
        val fromEquals = if (isNan || !(other is PrexNumber) || other.isNan) {
            false
        } else {
            bigDecimal?.stripTrailingZeros() == other.bigDecimal?.stripTrailingZeros()
        }
        return fromEquals
    }

    /**
     * Mutates this instance and returns it for chaining, so calling it on a shared value changes
     * that value for every holder.
     */
    fun setDisplayPrecision(displayPrecision: Int): PrexNumber {
        _displayPrecision = displayPrecision
        return this
    }

    /**
     * With default arguments trailing zeros are trimmed, so 1.50 with display precision 2 prints
     * "1.5" and 100.0 prints "100".
     */
    override fun toString() = when {
        isNan -> NAN_STRING
        else -> this.toString(displayPrecision)
    }

    /**
     * Steps run in order: NaN check, then a formatter whose non-null result wins outright, then
     * unit handling, scaling, sign removal, commas and fraction trimming. Example: 1234.5 with
     * decimals 2 and useComma becomes "1234.50", splits into "1234" and "50", gives "1,234" and,
     * without padding, "5", so the result is "1,234.5".
     */
    fun toString(
        decimals: Int = displayPrecision,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
        padZeros: Boolean = false,
        useComma: Boolean = false,
        unit: PrexNumberUnit = PrexNumberUnit.None,
        formatter: (PrexNumber) -> String? = none,
        withoutSign: Boolean = false,
    ): String {
        if (isNan) return NAN_STRING
        formatter.invoke(this)?.let {
            return it
        }
        val (number, resultUnit) = withUnit(unit, roundingMode)
        // setScale leaves exactly decimals digits after the dot, or no dot when decimals is 0, and
        // toPlainString avoids exponent notation.
        val scaled = number.bigDecimal!!.setScale(decimals, roundingMode).toPlainString()
        val (integerPart, decimalPart) = splitIntegerAndDecimal(scaled)
        // Only the leading "-" is dropped, so -3.20 prints as 3.20, or 3.2 without padding.
        val integerPartHandledSign = when {
            withoutSign && integerPart.startsWith("-") -> {
                integerPart.substring(1)
            }

            else -> integerPart
        }
        // Commas go in after the sign is handled, so a kept sign is part of the parsed text:
        // "-1234" becomes "-1,234".
        val integerPartHandledComma = when {
            useComma && integerPartHandledSign.isNotEmpty() -> attachComma(integerPartHandledSign)
            else -> integerPartHandledSign
        }
        // The fraction already has exactly decimals digits, so padZeros keeps it as is and
        // otherwise trailing zeros go; an all-zero fraction becomes empty and the dot is left out,
        // so 2.00 prints as "2".
        val scaledDecimalPart = when {
            decimalPart.isNotEmpty() -> {
                decimalPart.applyPrecisionLimit(decimals, padZeros)
            }

            else -> decimalPart
        }
        return buildString {
            append(integerPartHandledComma)
            if (scaledDecimalPart.isNotEmpty()) {
                append('.')
                append(scaledDecimalPart)
            }
        }.let {
            if (resultUnit.attachEnd) {
                resultUnit.attachEnd(it)
            } else {
                resultUnit.attachStart(it)
            }
        }
    }

    /**
     * Uses the full plain value rather than the display precision, so 1.50 gives ("1", "50"); NaN
     * gives two empty strings.
     */
    fun split(): Pair<String, String> {
        return when {
            isNan -> Pair("", "")
            else -> {
                splitIntegerAndDecimal(bigDecimal!!.toPlainString())
            }
        }
    }

    /**
     * Splits at the last dot: "" gives ("0", ""), ".5" gives ("0", "5"), "3." gives ("3", "") and
     * "42" gives ("42", "").
     */
    private fun splitIntegerAndDecimal(value: String): Pair<String, String> {
        val indexOfDot = value.lastIndexOf(".")

        if (indexOfDot < 0) {
            return if (value.isNotEmpty()) {
                Pair(value, "")
            } else {
                Pair("0", "")
            }
        }
        if (indexOfDot == 0) {
            return Pair("0", value.substring(1))
        }
        val integerPart = value.substring(0, indexOfDot)
        val decimalPart = if (indexOfDot < value.length - 1) {
            value.substring(indexOfDot + 1, value.length)
        } else {
            ""
        }
        return Pair(integerPart, decimalPart)
    }

    // 정수부 문자열에 천 단위 콤마를 붙임
    private fun attachComma(value: String): String {
        require(value.lastIndexOf(".") < 0)
        // Text shorter than 4 characters needs no comma; longer text is parsed as Long and
        // formatted with a pattern of the same width, and text that does not parse, such as a
        // value beyond Long range, comes back unchanged.
        if (value.length >= 4) {
            try {
                val formatter = getCommaFormatter(value.length)
                // DecimalFormat instances are not thread-safe and each is shared through the
                // cache, so formatting locks on the instance.
                return synchronized(formatter) { formatter.format(value.toLong()) }
            } catch (e: Exception) {
                // 변환할 수 없으면 원래 문자열을 그대로 사용
            }
        }
        return value
    }

    // 소수부 문자열을 precision 자리에 맞게 자르거나, 0 을 채우거나, 뒤쪽 0 을 제거
    private fun String.applyPrecisionLimit(precision: Int, padZeros: Boolean): String {
        require(precision >= 0)
        // A fraction arrives without a dot, so this branch runs: it is cut to precision digits, or
        // padded with zeros when padZeros is set. When its length equals precision and padZeros is
        // off, trailing zeros are removed. A shorter string without padding is returned as is, so
        // "5" with precision 3 stays "5".
        if (lastIndexOf(".") <= 0) {
            if (precision == 0) {
                return ""
            }
            if (length > precision) {
                return substring(0, precision)
            }
            if (length < precision) {
                if (padZeros) {
                    val value = this
                    return buildString {
                        append(value)
                        repeat(precision - value.length) {
                            append("0")
                        }
                    }
                }
            } else if (!padZeros) {
                // Scans from the end for the last non-zero digit, so "1200" becomes "12" and "000"
                // becomes "".
                for (index in lastIndex downTo 0) {
                    if (this[index] != '0') {
                        return substring(0, index + 1)
                    }
                }
                return ""
            }
        }
        return this
    }

    fun safeDiv(
        other: Number,
        defValue: PrexNumber = ZERO,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ) = safeDiv(fromNumber(other), defValue, roundingMode)

    /**
     * The default precision is the larger scale of the two operands, raised to at least 8: 1.5 / 3
     * divides at 8 places to 0.50000000 and displays with max(1, 0) = 1 decimal.
     */
    fun safeDiv(
        other: PrexNumber,
        defValue: PrexNumber = ZERO,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
        precision: Int = max(scale(), other.scale()).coerceAtLeast(DIV_MIN_PRECISION),
    ): PrexNumber {
        if (isNan || other.isNan) {
            return NAN
        }
        // A zero on either side returns a fresh copy of defValue carrying this display precision,
        // so a shared default such as ZERO is not mutated.
        if (isZero || other.isZero) {
            return PrexNumber(defValue.bigDecimal).setDisplayPrecision(_displayPrecision)
        }
        // 정수일 때는 요청한 precision 으로 BigDecimal 계산
        if (scale() == 0 && other.scale() == 0) {
            // With two scale-0 operands no display precision is set, so it stays the quotient's
            // scale: 10 / 4 becomes 2.50000000, shown with 8 decimals.
            return PrexNumber(bigDecimal!!.divide(other.bigDecimal!!, precision, roundingMode))
        }
        return PrexNumber(bigDecimal!!.divide(other.bigDecimal!!, precision, roundingMode)).setDisplayPrecision(
            max(displayPrecision, other.displayPrecision),
        )
    }

    fun divOrNull(
        other: PrexNumber,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ): PrexNumber? {
        // NaN is not equal to ZERO, so a NaN operand gets past this check and safeDiv returns NAN
        // for it.
        if (this == ZERO || other == ZERO) {
            return null
        }
        return safeDiv(other, ZERO, roundingMode)
    }

    fun safeRemainder(
        other: PrexNumber,
        defValue: PrexNumber = ZERO,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ): PrexNumber {
        if (isNan || other.isNan) {
            return NAN
        }
        // Zero on either side returns a copy of defValue with this display precision, instead of
        // letting BigDecimal throw on a zero divisor.
        if (this == ZERO || other == ZERO) {
            return PrexNumber(defValue.bigDecimal).setDisplayPrecision(_displayPrecision)
        }
        // MathContext precision 0 is unlimited, so the integral quotient is never cut short.
        val precision = 0
        // BigDecimal.remainder takes the sign of the dividend: 7.5 rem 2 gives 1.5 and -7.5 rem 2
        // gives -1.5. The display precision is the larger of the two operands' values.
        return PrexNumber(
            bigDecimal!!.remainder(
                other.bigDecimal!!,
                MathContext(
                    /* precision = */
                    precision,
                    /* roundingMode = */
                    roundingMode,
                ),
            ),
        ).setDisplayPrecision(
            max(displayPrecision, other.displayPrecision),
        )
    }

    /**
     * Returns null instead of NaN or a default whenever either side is NaN or zero.
     */
    fun remainderOrNull(
        other: PrexNumber,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ): PrexNumber? {
        if (isNan || other.isNan) {
            return null
        }
        if (this == ZERO || other == ZERO) {
            return null
        }
        return safeRemainder(other, ZERO, roundingMode)
    }

    /**
     * A NaN receiver returns before fromNumber runs. Like sub and mul, the result is a new
     * instance whose display precision is its own scale, so 1.5 + 2.25 shows 2 decimals.
     */
    fun add(other: Number): PrexNumber {
        if (isNan) {
            return NAN
        }
        return add(fromNumber(other))
    }

    fun add(other: PrexNumber): PrexNumber {
        if (isNan || other.isNan) {
            return NAN
        }
        return PrexNumber(bigDecimal!!.add(other.bigDecimal!!))
    }

    fun sub(other: Number): PrexNumber {
        if (isNan) {
            return NAN
        }
        return sub(fromNumber(other))
    }

    fun sub(other: PrexNumber): PrexNumber {
        if (isNan || other.isNan) {
            return NAN
        }
        return PrexNumber(bigDecimal!!.subtract(other.bigDecimal!!))
    }

    fun mul(other: Number): PrexNumber {
        if (isNan) {
            return NAN
        }
        return mul(fromNumber(other))
    }

    fun mul(other: PrexNumber): PrexNumber {
        if (isNan || other.isNan) {
            return NAN
        }
        return PrexNumber(bigDecimal!!.multiply(other.bigDecimal!!))
    }

    /**
     * Only a negative value is replaced, and its copy keeps this display precision; zero, positive
     * and NaN values return the same instance.
     */
    fun abs(): PrexNumber {
        if (isNan) {
            return this
        }
        if (bigDecimal!!.signum() < 0) {
            return PrexNumber(bigDecimal!!.negate()).setDisplayPrecision(displayPrecision)
        }
        return this
    }

    /**
     * The new instance's display precision equals decimals; 2.345 rounded to 2 decimals with
     * HALF_UP gives 2.35.
     */
    fun round(
        decimals: Int = 0,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ): PrexNumber {
        if (isNan) {
            return this
        }
        return PrexNumber(bigDecimal!!.setScale(decimals, roundingMode))
    }

    val text: String
        get() = this.bigDecimal?.toPlainString() ?: NAN_STRING

    /**
     * BigDecimal.toInt drops the fraction and keeps the low 32 bits, and narrowing to Byte keeps
     * the low 8, so large values wrap rather than throw.
     */
    fun toByteOrNull() = when {
        isNan -> null
        else -> this.bigDecimal!!.toInt().toByte()
    }

    fun toByte(): Byte {
        return toByteOrNull() ?: throw NumberFormatException("$NAN_EXCEPTION : $text")
    }

    fun toCharOrNull() = when {
        isNan -> null
        else -> this.bigDecimal!!.toInt().toChar()
    }

    fun toChar(): Char {
        return toCharOrNull() ?: throw NumberFormatException("$NAN_EXCEPTION : $text")
    }

    fun toShortOrNull() = when {
        isNan -> null
        else -> this.bigDecimal!!.toInt().toShort()
    }

    fun toShort(): Short {
        return toShortOrNull() ?: throw NumberFormatException("$NAN_EXCEPTION : $text")
    }

    fun toIntOrNull() = when {
        isNan -> null
        else -> this.bigDecimal!!.toInt()
    }

    fun toInt(): Int {
        return toIntOrNull() ?: throw NumberFormatException("$NAN_EXCEPTION : $text")
    }

    fun toFloatOrNull() = when {
        isNan -> null
        else -> this.bigDecimal?.toFloat()
    }

    fun toFloat(): Float {
        return toFloatOrNull() ?: throw NumberFormatException("$NAN_EXCEPTION : $text")
    }

    /**
     * 퍼센트 산식 이용하여 퍼센트 반환하는 함수
     *
     * @param other 비율 기준 되는 분모
     */
    fun percentOf(
        other: PrexNumber,
        displayPrecision: Int = 2,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
    ): PrexNumber = this.mul(100)
        .safeDiv(other, defValue = ZERO, roundingMode = roundingMode, precision = displayPrecision)
        .setDisplayPrecision(displayPrecision)

    /**
     * BigDecimal.pow multiplies the scale by the exponent, so 1.5 squared is 2.25 with display
     * precision 2; a negative exponent throws ArithmeticException.
     */
    fun pow(exponent: Int): PrexNumber {
        if (isNan) {
            return NAN
        }
        return PrexNumber(bigDecimal!!.pow(exponent))
    }
}

/**
 * matches needs the whole string to fit, so "12a" fails.
 */
private val integerRegexPattern = Regex("[-+]?\\d+")
/**
 * Accepts an optional sign, digits mixed with commas in any position, and an optional dot followed
 * by digits, such as "1,234.5", "-.5" or "12.".
 */
private val decimalRegexPattern = Regex("^[+-]?[\\d,]*(\\.?\\d*)$")

fun String.isInteger(): Boolean = integerRegexPattern.matches(this)
/**
 * The empty string and a lone "-" both fit the pattern but are rejected here.
 */
fun String.isDecimal(): Boolean = this.isNotEmpty() && this != "-" && decimalRegexPattern.matches(this)

/**
 * Null and a lone "." give null, as does anything fromStringOrNull rejects.
 */
fun String?.toPrexNumberOrNull(): PrexNumber? {
    if (this == null) return null
    return if (this != "." && this.isDecimal()) PrexNumber.fromStringOrNull(this) else null
}

fun String?.toPrexNumber(fallback: PrexNumber = PrexNumber.NAN): PrexNumber {
    if (this == null) return fallback
    return PrexNumber.fromStringOrNull(this) ?: fallback
}

/**
 * The display precision is set on whatever comes back, fallback included.
 */
fun String?.toPrexNumber(displayPrecision: Int, fallback: PrexNumber = PrexNumber.NAN): PrexNumber {
    if (this == null) return fallback
    return this.toPrexNumber(fallback).setDisplayPrecision(displayPrecision)
}

fun Int.toPrexNumber(): PrexNumber = PrexNumber.fromNumber(this)

fun Double.toPrexNumber(): PrexNumber = PrexNumber.fromNumber(this)

/**
 * Multiplying by -1, which has scale 0, keeps the scale, so -1.50 becomes 1.50; NaN stays NaN.
 */
operator fun PrexNumber.inv(): PrexNumber {
    return mul(-1)
}

/**
 * Starts from a copy of zero so the shared ZERO keeps its precision, and any NaN element makes the
 * sum NaN. Each add returns a new instance showing its own scale, so [1.5, 2.25] sums to 3.75 with
 * 2 decimals; an empty list gives zero with display precision 0.
 */
fun List<PrexNumber>.sum(): PrexNumber {
    val largestPrecision: Int = maxOfOrNull { it.precision() } ?: 0
    var result: PrexNumber = PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(displayPrecision = largestPrecision)
    forEach { result = result.add(it) }
    return result
}

/**
 * Works like sum over the selected values; the selector runs twice per element, once for the
 * precision and once for the addition.
 */
inline fun <T> Iterable<T>.sumOf(selector: (T) -> PrexNumber): PrexNumber {
    val largestPrecision: Int = maxOfOrNull { selector.invoke(it).precision() } ?: 0
    var result: PrexNumber = PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(displayPrecision = largestPrecision)
    forEach { result = result.add(selector.invoke(it)) }
    return result
}

/**
 * Widens outward, flooring the start and taking the ceiling of the end, so 1.2..3.1 gives 1..4; a
 * NaN endpoint makes toInt throw NumberFormatException.
 */
val ClosedRange<PrexNumber>.intRange: IntRange
    get() {
        return IntRange(
            start.round(0, RoundingMode.FLOOR).toInt(),
            endInclusive.round(0, RoundingMode.CEILING).toInt(),
        )
    }
