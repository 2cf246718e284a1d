/*
 * Builds a display string the way PrexDecimalVisualTransformation.filter does, but as a plain
 * String with no offset mapping and with separators from the default locale. Empty text returns
 * defaultText alone, without postFix.
 */
@file:JvmName("PrexDecimalVisualTransformationKt")

package com.fenrolix.core.component

import com.fenrolix.android.entities.common.utils.removeComma
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.min

fun getTransformedText(
    text: String,
    prefix: String = "",
    postFix: String = "",
    defaultText: String = "",
    maxFractionDigits: Int = Int.MAX_VALUE,
    minFractionDigits: Int = 0,
): String {
    if (text.isEmpty()) return defaultText

    val (originalTextInteger, originalTextFraction) = text
        .split('.')
        .map { it.removeComma() }
        .let { Pair(it[0], it.getOrNull(1)) }

    val formattedTextInteger = if (originalTextInteger.isEmpty() && originalTextFraction != null) {
        "0"
    } else {
        originalTextInteger
    }.let { integerText ->
        DecimalFormat("###,###").format(BigDecimal(integerText))
    }

    var formattedTextFraction: String? = originalTextFraction

    val acceptableFractionAppears =
        min(maxFractionDigits, minFractionDigits) > 0 || !originalTextFraction.isNullOrEmpty()
    // minFractionDigits 2 turns "3" into "3.00"; "3." with no minimum keeps the bare separator.
    if (acceptableFractionAppears) {
        formattedTextFraction = (originalTextFraction ?: "")
            .take(maxFractionDigits)
            .padEnd(min(maxFractionDigits, minFractionDigits), '0')
    }

    // The decimal separator comes from a default DecimalFormat, so it follows the default locale.
    val symbols = DecimalFormat().decimalFormatSymbols
    val separator = if (formattedTextFraction == null) ""
    else "${symbols.decimalSeparator}${formattedTextFraction}"

    return "$prefix$formattedTextInteger$separator$postFix"
}
