/*
 * Builds a query string from a map and parses one back into a map, percent-encoding keys and
 * values as UTF-8.
 */
package com.fenrolix.android.kotlinUtils

import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Form encoding writes spaces as "+"; a literal plus is already "%2B", so only spaces become
 * "%20".
 */
private fun encodeQueryPart(part: String): String =
    URLEncoder.encode(part, "UTF-8").replace("+", "%20")

/**
 * Escaping "+" first keeps a literal plus: "a+b" decodes to "a+b", not "a b".
 */
private fun decodeQueryPart(part: String): String =
    URLDecoder.decode(part.replace("+", "%2B"), "UTF-8")

fun Map<String, String>.toQueryParamString(): String {
    return if (this.isNotEmpty()) {
        this.entries.joinToString(separator = "&", prefix = "?") { (key, value) ->
            "${encodeQueryPart(key)}=${encodeQueryPart(value)}"
        }
    } else {
        ""
    }
}

fun String.getNavParamsFromQueryParams(): Map<String, String> {
    // Throws URISyntaxException on a malformed string. With no query part, rawQuery is null and the
    // result is empty.
    val queryString = URI(this).rawQuery

    return queryString?.split("&")
        ?.mapNotNull {
            val element = it.split("=")
            if (element.size >= 2) {
                // Rejoining the pieces after the first "=" keeps a value like "x=y" whole; a
                // repeated key keeps its last value.
                decodeQueryPart(element[0]) to decodeQueryPart(element.subList(1, element.size).joinToString("="))
            } else {
                null
            }
        }
        ?.toMap() ?: emptyMap()
}
