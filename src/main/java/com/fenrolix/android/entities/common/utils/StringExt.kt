/*
 * Extension functions on String for formatting epoch-millisecond strings, pulling file names from
 * URLs, adding and encoding `#` fragment parameters, turning a JSON object string into a map,
 * checking numeric input, converting trading symbols between spot and ".PERP" forms, and counting
 * code points. Most functions stand alone. dateFormat relies on substringOrNull. isValidNumber
 * combines isExceedDigits, startsWithZero, startsWithPeriod and removeComma.
 */
package com.fenrolix.android.entities.common.utils

import com.fenrolix.android.entities.ProductType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

/**
 * Returns null only when endIndex exceeds length. A negative startIndex, or a startIndex above
 * endIndex, still throws from substring; for example "abc".substringOrNull(0, 5) is null.
 */
inline fun String.substringOrNull(startIndex: Int, endIndex: Int): String? {
    return if (endIndex <= length) {
        this.substring(startIndex, endIndex)
    } else {
        null
    }
}

fun String.dateFormat(
    pattern: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.getDefault(),
    timeZoneId: String? = null
): String {
    val dateFormat = SimpleDateFormat(pattern, locale)
    // Without a zone id the formatter keeps SimpleDateFormat's default time zone.
    timeZoneId?.let { zoneId ->
        dateFormat.timeZone = TimeZone.getTimeZone(zoneId)
    }
    // The first 13 characters are read as epoch milliseconds, so a 16-digit microsecond value is
    // cut to millisecond precision. Shorter strings go through fillFormat(13, true) instead, and
    // toLong throws if the result is not numeric.
    val milliSecond = substringOrNull(0, 13) ?: this.fillFormat(13, true)
    return dateFormat.format(Date(milliSecond.toLong()))
}

fun String.getFileNameFromUrl(removeExtension: Boolean = false): String {
    val slashIndex = lastIndexOf('/')
    // A trailing slash or no slash keeps the whole string: "a/b/" stays "a/b/", while "a/b.png"
    // gives "b.png".
    var fileName =
        if (slashIndex != -1 && slashIndex < length - 1) substring(startIndex = slashIndex + 1) else this
    if (removeExtension) {
        // Only the last dot counts, so "x.tar.gz" becomes "x.tar" and ".env" becomes empty.
        val extension = fileName.lastIndexOf('.')
        fileName = if (extension != -1) fileName.substring(0, extension) else fileName
    }
    return fileName
}

fun String.convertJsonStringToMap(): Map<String, Any?> {
    if (this.isEmpty()) {
        return emptyMap()
    }
    val map = mutableMapOf<String, Any?>()
    try {
        // A parse failure is caught and printed, and the keys copied so far are returned. Values
        // keep their org.json types, so nested objects stay JSONObject and JSON null stays
        // JSONObject.NULL.
        val json = JSONObject(this.trimIndent())
        json.keys().forEach {
            map.putIfAbsent(it, json.get(it))
        }
    } catch (e: Exception) {
        println("Convert to json exception $e")
    }
    return map.toMap()
}

/**
 * Method adds a query param according to passed key and value. If the url already contains `#`,
 * the query param is attached with `&`. If # sign is not found it is added to the end of url
 * and then query param is attached.
 *
 * @param key Query param key.
 * @param value Query param value.
 * @return Url with added query param.
 */
fun String.addQueryParameter(key: String, value: String): String {
    // Remove `/` if it exists at the end of Url.
    val cleanedUrl = if (endsWith("/")) substring(0, length - 1) else this
    // Check if this is the first query param and add `#` before query param. If not add `&`.
    val sep = if (contains("#")) "&" else "#"
    // Key and value are not encoded: "a.com/" with "k" and "v" gives "a.com#k=v".
    return "$cleanedUrl$sep$key=$value"
}

/**
 * decodeSharpUrl reverses only the `#` and `&` replacements, so "%3A" stays encoded after a round
 * trip.
 */
fun String.encodeSharpUrl(): String {
    return this.replace("#", "%23")
        .replace("&", "%26")
        .replace(":", "%3A")
}

fun String.decodeSharpUrl(): String {
    return this.replace("%23", "#")
        .replace("%26", "&")
}

/**
 * Counts digits anywhere and ignores other characters, so "1,234" has 4 digits.
 */
fun String.isExceedDigits(limit: Int): Boolean {
    var digitCount = 0
    for (i in this.indices) {
        if (this[i].isDigit()) digitCount++
    }
    return digitCount > limit
}

fun String?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun String?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}

fun String.isValidNumber(
    maxDigitsLeftSideOfDot: Int = Int.MAX_VALUE,
    maxDigitsRightSideOfDot: Int = Int.MAX_VALUE
): Boolean {
    val list: List<String> = this.split(".")
    // Rejects leading zeros such as "012" but allows "0" and "0.5".
    if (this.startsWithZero() && list[0].length > 1) {
        return false
    }

    var count = 0
    for (i in this.indices) {
        if (this[i] == '.') count++
    }
    when {
        // More than one dot fails, and a lone "." fails, while ".5" continues to the numeric
        // check.
        count > 1 -> {
            return false
        }

        this.startsWithPeriod() && this.length == 1 -> {
            return false
        }
    }

    // The string after removeComma must parse as a Double. The digit limits apply to the parts
    // around the dot, so "123.45" with limits (2, 2) fails on its 3 left digits.
    return this.removeComma().toDoubleOrNull() != null
            && !list[0].isExceedDigits(maxDigitsLeftSideOfDot)
            && !(list.size > 1 && list[1].isExceedDigits(maxDigitsRightSideOfDot))
}

fun String.startsWithZero(): Boolean {
    return startsWith("0")
}

fun String.startsWithPeriod(): Boolean {
    return startsWith(".")
}

fun String.isWebPageUrl(): Boolean {
    return startsWith("http://") || startsWith("https://")
}

fun String.removeNonDecimalFormatCharacters(): String {
    // Keeps only ASCII digits and dots, so "-1,234.5" becomes "1234.5" and loses its sign.
    val regexPattern = "[^0-9.]".toRegex()
    return this.replace(regexPattern, "")
}

fun String.getProductType(): ProductType {
    // Only a ".PERP" suffix selects perpetual swap; any other string, empty included, is spot.
    return when (true) {
        (this.endsWith(".PERP")) -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        else -> ProductType.PRODUCT_TYPE_SPOT
    }
}

fun String.switchProductTypeSymbol(): String {
    // Toggles "BTCUSDT.PERP" to "BTCUSDT" and back. replace removes every ".PERP" occurrence, not
    // only the suffix.
    return when (this.endsWith(".PERP")) {
        true -> this.replace(".PERP", "")
        else -> "$this.PERP"
    }
}

fun String.currencyToPerpetualSymbol(): String {
    // An empty currency yields "" rather than a bare "USDT.PERP"; "BTC" gives "BTCUSDT.PERP".
    return when (this.length > 0) {
        true -> "${this}USDT.PERP"

        else -> ""
    }
}

/**
 * The same empty rule applies here; "ETH" gives "ETHUSDT".
 */
fun String.currencyToSpotSymbol(): String {
    return when (this.length > 0) {
        true -> "${this}USDT"

        else -> ""
    }
}

inline fun String.replaceIf(predicate: (String) -> Boolean, replaceContent: (String) -> String): String {
    return if (predicate(this)) replaceContent(this) else this
}

fun String.removeAfterDotInclude(): String {
    // Cuts at the first dot and drops the dot too: "BTCUSDT.PERP" gives "BTCUSDT", and "1.2.3"
    // gives "1".
    val index = this.indexOf(".")
    return if (index != -1) {
        this.removeRange(index, this.length).toString()
    } else {
        this
    }
}

fun String.countUnicodeCharacters(): Int {
    var i = 0
    var count = 0
    // Each high surrogate starts a pair, so an emoji counts once, but multi-code-point sequences
    // such as flags count per code point. A trailing lone high surrogate still counts one.
    while (i < this.length) {
        if (Character.isHighSurrogate(this[i])) {
            // 서로게이트 쌍이므로 2칸을 건너뜀
            i += 2
        } else {
            i++
        }
        count++
    }
    return count
}
