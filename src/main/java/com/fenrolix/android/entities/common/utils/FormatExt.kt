/*
 * Turns numeric text into display strings with grouping commas, truncated or zero-filled
 * fractions, K/M/B/T suffixes, percents and zero padding, and parses such text back to numbers
 * leniently. decimalFormat is the core path: it expands exponent notation, cuts the text at the
 * last dot with split, groups the integer part through comma and commaDigitsDecimalFormat, and
 * trims or pads the fraction with precision.
 */
package com.fenrolix.android.entities.common.utils

import com.fenrolix.android.kotlinUtils.number.isDecimal
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Renders the double with toPlainString and sends it through decimalFormat, keeping up to 8
 * fraction digits without zero fill by default.
 */
fun Double.decimalFormatString(
    digits: Int = 8,
    fillZero: Boolean = false,
    useComma: Boolean = true,
    unit: String = ""
): String {
    return toPlainString().decimalFormat(digits, fillZero, useComma, unit)
}

fun String.safeDecimalFormat(
    digits: Int? = 2,
    fillZero: Boolean = true,
    useComma: Boolean = true,
    unit: String = ""
): String {
    // The original text, not the parsed value, is what gets formatted, and text that does not
    // parse comes back unchanged.
    return toValidDoubleOrNull()?.let {
        this.decimalFormat(digits, fillZero, useComma, unit)
    } ?: this
}

/**
 * 소수점 처리 함수
 * **/
fun String.decimalFormat(
    digits: Int? = 2,
    fillZero: Boolean = true,
    useComma: Boolean = true,
    unit: String = ""
): String {
    // Exponent text is expanded first, so "1.5E7" becomes "15000000"; text that cannot be parsed
    // becomes "NaN" and passes through as the integer part.
    var decimalString = if (contains("E")) {
        toBigDecimalOrNull()?.toPlainString() ?: "NaN"
    } else {
        this
    }
    var (integer, decimal) = decimalString.split()
    // Fractions are cut, not rounded: "1234567.891" with 2 digits gives "1,234,567.89".
    if (useComma && integer.isNotEmpty() && integer.length > 3) {
        integer = integer.comma()
    }

    if (digits != null) {
        decimal = decimal.precision(digits, fillZero = fillZero)
    }

    return buildString {
        append(integer)
        if (decimal.isNotEmpty()) {
            append(".")
            append(decimal)
        }
        if (unit.isNotEmpty()) {
            append(" ")
            append(unit)
        }
    }
}

/** String 변수를 소숫점 기준으로 정수와 소수로 분리된 Pair 형태로 반환해주는 함수 **/
fun String.split(): Pair<String, String> {
    // Splits at the last dot: "123.45" gives ("123","45"), ".5" gives ("0","5"), "12." gives
    // ("12",""), and an empty string gives ("0","").
    val index = this.lastIndexOf(".")
    if (index < 0) {
        return if (this.isNotEmpty()) this to "" else "0" to ""
    }

    if (index == 0) return "0" to substring(1)

    val decimal = if (index < lastIndex) substring(index + 1, length) else ""
    return substring(0, index) to decimal
}

/** 원하는 정밀도에 맞게 문자열을 반환해주는 함수 **/
fun String.precision(digits: Int = 2, fillZero: Boolean = true): String {
    // Meant for the fraction part only; text with a dot after its first character is returned as
    // is.
    require(digits >= 0)
    var decimalString = this

    if (lastIndexOf(".") > 0) {
        return decimalString
    }

    if (digits == 0) return ""

    // 소수부분이 digit보다 길 경우
    if (length > digits) {
        // For example, "34567" with 2 digits becomes "34", while "5" with 3 digits and fillZero
        // becomes "500".
        return decimalString.substring(0, digits)
    }

    // 소수부분이 digit보다 짧을 경우
    if (length < digits && fillZero) {
        decimalString = buildString {
            append(this@precision)
            repeat(digits - length) {
                append("0")
            }
        }
    }

    return decimalString
}

//1234 -> 1,234
fun String.comma(): String {
    // Accepts only an integer part. The pattern is sized to the string length, so "1234" uses
    // "#,##0" and gives "1,234"; non-numeric text keeps its original form.
    require(lastIndexOf(".") < 0)

    var value = this
    if (value.length >= 4) {
        try {
            value =
                DecimalFormat(commaDigitsDecimalFormat(length)).format(value.toLong())
        } catch (e: Exception) {
        }
    }
    return value
}

/** 1234567890.123 -> 1,234,567,890.12 **/
fun String.toCommaString(pattern: String = "0#"): String {
    var newString = this
    try {
        // The default pattern "0#" keeps one or two fraction digits, rounded by DecimalFormat with
        // the default locale's symbols.
        newString = DecimalFormat("###,###,##0.$pattern").format(newString.toDouble())
    } catch (e: Exception) {
    }
    return newString
}

/** 12345 -> 12.34K **/
fun String.shorten(digits: Int = 2): String {
    var retVal = this
    // The suffix is chosen by character count, not by value: "12345" has 5 characters, is divided
    // by 1000 and truncated to "12.34K".
    if (retVal.length > 7) {
        val temp = (this.toValidDouble() / 1000 / 1000).toString()
        retVal = temp.decimalFormat(digits, false, true) + "M"
    } else if (retVal.length > 4) {
        val temp = (this.toValidDouble() / 1000).toString()
        retVal = temp.decimalFormat(digits, false, true) + "K"
    }
    return retVal
}

fun String.toCommaAndUnitAmount(pattern: String = "00"): String {
    try {
        var amount = toDouble()
        val unit: String

        // For example, "2500000000" is divided by 1e9 to 2.5 and formatted with pattern "00" as
        // "2.50B"; values under a million get no suffix.
        if (abs(amount) >= 1e12) {
            amount /= 1e12
            unit = "T"
        } else if (abs(amount) >= 1e9) {
            amount /= 1e9
            unit = "B"
        } else if (abs(amount) >= 1e6) {
            amount /= 1e6
            unit = "M"
        } else {
            unit = ""
        }

        return amount.toString().toCommaString(pattern) + unit

    } catch (e: Exception) {
    }
    return this
}

fun String.toPercentString(ratio: Boolean = false, digits: Int = 2): String {
    val index = lastIndexOf(".")
    // "12.3456" gives "12.34%" by truncation. With ratio true the value is first multiplied by
    // 100, and a dotless non-ratio value only gets "%" appended.
    if (index < 0 && !ratio) {
        return "$this%"
    }
    return if (ratio) {
        ((this.toDouble() * 100).toString()).toPercentString(false, digits)
    } else {
        val tempRatio = substring(index)
        if (tempRatio.length > digits) {
            val newRatio = tempRatio.substring(0, digits + 1)
            return replace(
                tempRatio,
                "$newRatio%"
            )
        } else {
            "$this%"
        }
    }
}

/**
 * Expects a non-empty string, because it reads the first character.
 */
fun String.isPlus(): Boolean = this.substring(0, 1) != "-"

fun String.toValidDoubleOrNull(): Double? {
    // Text with more than one dot is never a number; otherwise a failed plain parse is retried
    // after removeSymbol strips commas and one trailing dot.
    if (indexOf(".") != lastIndexOf(".")) return null

    return toBigDecimal()?.toDouble()
        ?: let {
            val removeSymbols = removeSymbol().toBigDecimal()
            return removeSymbols?.toDouble()
        }
}

fun String.toValidDouble(fallback: Double = 0.0): Double {
    return toValidDoubleOrNull() ?: fallback
}

fun String.calculateDouble(
    fallback: String = "0.0",
    block: (value: Double) -> Double
): String {
    return this.calculateDoubleOrNull(block) ?: fallback
}

fun String.calculateDoubleOrNull(
    block: (value: Double) -> Double
): String? {
    // Commas are removed first, so "1,000" reaches block as 1000.0; the result is null when
    // parsing fails.
    return this.removeComma().toValidDoubleOrNull()?.let(block)?.toPlainString()
}

fun String.removeComma(): String {
    return if (this.contains(",")) this.replace(",".toRegex(), "") else this
}

fun String.removeSymbol(): String {
    val removeComma = removeComma()
    return if (removeComma.endsWith('.') && length > 1) {
        removeComma.substring(0, removeComma.length - 1)
    } else {
        removeComma
    }
}

fun String.replaceDecimalSeparatorToUS(): String {
    val symbol = DecimalFormatSymbols()
    // Maps the device locale's decimal separator to the US dot, so with a comma separator "1,5"
    // becomes "1.5".
    return replace(symbol.decimalSeparator, DecimalFormatSymbols(Locale.US).decimalSeparator)
}

fun String.toValidFloat(): Float {
    // Text that fails to parse is retried once without a trailing dot; anything else yields 0f.
    return toFloatOrNull()
        ?: run {
            if (endsWith('.') && length > 1) {
                val newValue = substring(0, length - 1).toFloatOrNull()
                return newValue ?: 0f
            }
            0f
        }
}

fun String.toValidBigDecimal(fallback: BigDecimal = BigDecimal.ZERO): BigDecimal {
    return toBigDecimal()
        ?: run {
            if (endsWith('.') && length > 1) {
                val newValue = substring(0, length - 1).toBigDecimal()
                return newValue ?: fallback
            }
            fallback
        }
}

fun String.multiply(string: String, digits: String = "00") : String {
    // For example, "2.5".multiply("4") is 10.0, shown as "10.00" with the default pattern.
    return (toValidDouble() * string.toValidDouble()) // double로 변환하여 곱셈
        .toString() // string변환
        .toCommaString(digits) // 소수점처리
}

/** 실제 입력된 가격의 소수점 자릿수 확인 **/
fun String.precisionFromDecimal(): Int {
    // With a dot, the typed fraction digits are counted ("0.001" gives 3). Without one, the digits
    // after the last '1' are counted and negated, so "1000" gives -3 and "2500" gives 0.
    if (!isDecimal()) {
        return 0
    }
    val decimalPrefixIndex = lastIndexOf(".")
    if (decimalPrefixIndex >= 0) {
        return substring(decimalPrefixIndex + 1).length
    } else if (this.length == 1) {
        return 0
    }

    // 입력된 문자열에 "."이 없다면
    // 마지막 1 뒤에 오는 자릿수를 음수로 반환
    val firstDigitIndex = lastIndexOf("1")
    if (firstDigitIndex >= 0) {
        return -substring(firstDigitIndex + 1).length
    } else {
        return 0
    }
}

fun String.decimalFractionDigits(): Int {
    require(isDecimal())
    val digitIndex = lastIndexOf('.')
    // Returns -1 when there is no dot; "1.25" gives 2.
    return if(digitIndex >= 0) substring(digitIndex + 1).length else digitIndex
}

// Builds a DecimalFormat pattern with grouping commas for a number of the given digit count
fun commaDigitsDecimalFormat(digits: Int): String {
    // Builds the pattern backwards and then reverses it, adding a comma after every third '#': 7
    // digits yields "#,###,##0" and 4 digits yields "#,##0".
    return buildString {
        require(digits > 0)
        append("0")
        (0 until digits - 1).forEach {
            append("#")
            if (it % 3 == 1 && it < digits - 2) {
                append(",")
            }
        }
    }.reversed()
}

fun Long.fillFormat(length: Int): String {
    return this.toString().fillFormat(length)
}

fun Int.fillFormat(length: Int): String {
    return this.toString().fillFormat(length)
}

fun String.fillFormat(length: Int, right: Boolean = false): String {
    // Pads with '0' up to length, on the left by default: "7" with 3 gives "007", or "700" when
    // right is true; longer text is unchanged.
    if (this.length >= length) return this

    val diff = length - this.length
    return buildString {
        if (right) {
            append(this@fillFormat)
            repeat(diff) {
                append("0")
            }
        } else {
            repeat(diff) {
                append("0")
            }
            append(this@fillFormat)
        }
    }
}
