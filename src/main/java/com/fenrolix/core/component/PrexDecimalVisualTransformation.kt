/*
 * Formats a raw decimal string for a Compose text field: locale grouping separators go into the
 * integer part, the fraction is cut to maxFractionDigits and zero-padded to minFractionDigits, and
 * preFix and postFix wrap the result. filter builds the displayed text and pairs it with an offset
 * mapping. That mapping is given the lengths and separator positions measured while formatting, so
 * the cursor stays on the same digit in both texts.
 */
package com.fenrolix.core.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.fenrolix.android.entities.common.utils.removeComma
import com.fenrolix.util.PrexLog
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class PrexDecimalVisualTransformation(
    private val preFix: String = "",
    private val postFix: String = "",
    private val defaultText: String = "",
    private val maxFractionDigits: Int = Int.MAX_VALUE,
    private val minFractionDigits: Int = 0,
    private val locale: Locale = Locale.ENGLISH,
) : VisualTransformation {

    /**
     * Supplies the displayed decimal separator and the grouping character that is searched for
     * when collecting commaIndices.
     */
    private val symbols = DecimalFormatSymbols.getInstance(locale)


    companion object {
        const val comma = ','
        const val dot = '.'
        const val zero = '0'
    }

    /**
     * If [minFractionDigits] is not zero fractional part of the displayed number is never hidden.
     *
     * ex.) minFractionDigits = 4, input = "1234", transformed = "1,234.0000"
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // Empty input shows defaultText and postFix but no preFix.
        if (text.isEmpty()) {
            return TransformedText(
                text = AnnotatedString("$defaultText$postFix"),
                offsetMapping = DefaultTextOffsetMapping()
            )
        }

        // Only the first two '.'-separated pieces are kept, so "1.2.3" displays as 1.2.
        val (originalTextInteger, originalTextFraction) = text.text
            .split(dot)
            .map { it.removeComma() }
            .let { Pair(it[0], it.getOrNull(1)) }

        // For ".5" a "0" is shown before the separator, and addedLeadingZero shifts offsets by one
        // for that extra character.
        val integerText = if (originalTextInteger.isEmpty() && originalTextFraction != null) {
            "0"
        } else {
            originalTextInteger
        }

        // All-zero integers like "00" stay as typed; others are grouped, e.g. "1234567" becomes
        // "1,234,567" in English.
        val formattedTextInteger = if (isAllZeros(integerText)) integerText
        else formatWithLocale(number = BigDecimal(integerText), pattern = "###,###", locale)

        var formattedTextFraction: String? = originalTextFraction

        // With minFractionDigits 2, "12" gives "12.00"; with a minimum of 0, "12." keeps an empty
        // fraction, so the separator still shows.
        val acceptableFractionAppears =
            min(maxFractionDigits, minFractionDigits) > 0 || !originalTextFraction.isNullOrEmpty()
        if (acceptableFractionAppears) {
            formattedTextFraction = (originalTextFraction ?: "")
                .take(maxFractionDigits)
                .padEnd(min(maxFractionDigits, minFractionDigits), '0')
        }

        val separator = if (formattedTextFraction == null) ""
        else "${symbols.decimalSeparator}${formattedTextFraction}"

        val formatted = "$preFix$formattedTextInteger$separator$postFix"

        val string = AnnotatedString(
            text = formatted,
            spanStyles = text.spanStyles,
            paragraphStyles = text.paragraphStyles
        )

        return TransformedText(
            text = string,
            offsetMapping = ThousandSeparatorOffsetMapping(
                prefixLength = preFix.length,
                postFixLength = postFix.length,
                originalIntegerLength = originalTextInteger.length,
                transformedIntegersLength = formattedTextInteger.length,
                transformedLength = string.length,
                commaIndices = formattedTextInteger.indices
                    .filter { index -> formattedTextInteger[index] == symbols.groupingSeparator }
                    .asSequence(),
                addedLeadingZero = originalTextInteger != integerText,
                originalLength = text.length
            )
        )

    }

    /**
     * The pattern fixes groups of three, while the locale supplies the symbols, including the
     * grouping character.
     */
    fun formatWithLocale(number: Number, pattern: String, locale: Locale): String {
        val format = DecimalFormat(pattern)
        format.decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
        return format.format(number)
    }

    /**
     * Empty text does not count as all zeros.
     */
    private fun isAllZeros(text: String): Boolean {
        return if (text.isNotEmpty()) {
            for (i in text.indices) {
                if (text[i] != zero) return false
            }
            true
        } else false
    }

    /**
     * Every original offset lands after defaultText and before postFix; every displayed offset
     * maps back to 0.
     */
    private inner class DefaultTextOffsetMapping() : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return defaultText.length
        }

        override fun transformedToOriginal(offset: Int): Int {
            return 0
        }
    }

    private inner class ThousandSeparatorOffsetMapping(
        private val prefixLength: Int,
        private val postFixLength: Int,
        private val originalIntegerLength: Int,
        private val transformedIntegersLength: Int,
        private val transformedLength: Int,
        private val commaIndices: Sequence<Int>,
        private val addedLeadingZero: Boolean,
        private val originalLength: Int,
    ) : OffsetMapping {

        /**
         * Counts separators from the original digit count in groups of three, e.g. 7 digits give
         * (7-1)/3 = 2.
         */
        val commaCount: Int = calcCommaCountFromOriginalIntegerPart(originalIntegerLength)

        override fun originalToTransformed(offset: Int): Int {
            return convertOriginalOffsetToTransformedOffset(offset)
        }

        private fun convertOriginalOffsetToTransformedOffset(offset: Int): Int {
            // In the integer part, separators left of the cursor are all separators minus those in
            // the trailing digits: in "1234567", offset 2 leaves 5 digits holding 1, giving preFix
            // length + 2 + 1.
            return when {
                // Past the integer part the offset shifts by preFix, all separators and any added
                // zero: with "$", offset 6 in "1234.5" maps to 8, the end of "$1,234.5".
                offset >= originalIntegerLength -> {
                    // Offsets more than maxFractionDigits beyond the integer part snap to just
                    // before postFix.
                    if (offset - originalIntegerLength > maxFractionDigits) {
                        transformedLength - postFixLength
                    } else {
                        val leadingZeroOffset = getLeadingZeroOffset(addedLeadingZero)
                        (offset + prefixLength + commaCount + leadingZeroOffset)
                            .coerceAtMost(transformedLength)
                    }
                }
                else ->
                    prefixLength + offset +
                            (commaCount -
                                    calcCommaCountFromOriginalIntegerPart(originalIntegerLength - offset)
                                    ).coerceAtMost(transformedLength)
            }
        }

        private fun calcCommaCountFromOriginalIntegerPart(originalIntegerLength: Int): Int {
            return max((originalIntegerLength - 1) / 3, 0)
        }

        /**
         * Converts an offset in the transformed text to an offset in the original text.
         */
        override fun transformedToOriginal(offset: Int): Int {
            val result = convertTransformedOffsetToOriginalOffset(offset)
            PrexLog.d("VisualTransformation transformedToOriginal: offset:$offset result: $result")
            return result
        }

        private fun convertTransformedOffsetToOriginalOffset(offset: Int): Int {
            return when {
                // From the decimal separator on, separators, any added zero and preFix are
                // removed, capped at the original length: offset 8 in "$1,234.5" gives 7-0-1 = 6.
                offset >= prefixLength + transformedIntegersLength -> {
                    val leadingZeroOffset = getLeadingZeroOffset(addedLeadingZero)
                    (min(offset - commaCount, transformedLength - postFixLength) - leadingZeroOffset - prefixLength)
                        .coerceAtMost(originalLength)
                }
                else -> {
                    // Offset 4 in "$1,234" drops preFix and one separator, giving 2.
                    return max(offset - prefixLength, 0) - calcCommaCountFromTransformed(offset)
                }
            }
        }

        /**
         * commaIndices are ascending, so takeWhile stops at the first separator not left of the
         * cursor.
         */
        private fun calcCommaCountFromTransformed(offset: Int): Int {
            return commaIndices
                .takeWhile { commaIndex -> prefixLength + commaIndex < offset }
                .count()
        }

        private fun getLeadingZeroOffset(addedLeadingZero: Boolean): Int {
            return if (addedLeadingZero) 1 else 0
        }
    }
}
