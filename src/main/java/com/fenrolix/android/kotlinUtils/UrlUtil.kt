package com.fenrolix.android.kotlinUtils

import java.net.URI

fun Map<String, String>.toQueryParamString(): String {
    return if (this.isNotEmpty()) {
        this.entries.joinToString(separator = "&", prefix = "?") { (key, value) ->
            "$key=$value"
        }
    } else {
        ""
    }
}

fun String.getNavParamsFromQueryParams(): Map<String, String> {
    // Throws URISyntaxException on a malformed string. With no query part, query is null and the
    // result is empty.
    val queryString = URI(this).query

    return queryString?.split("&")
        ?.mapNotNull {
            val element = it.split("=")
            if (element.size >= 2) {
                // The rest is rejoined, so "a=b=c" gives "a" to "b=c". Pairs without "=" are
                // dropped, and a repeated key keeps its last value.
                element[0] to element.subList(1, element.size).joinToString("=")
            } else {
                null
            }
        }
        ?.toMap() ?: emptyMap()
}
