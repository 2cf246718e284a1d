/*
 * One helper checks that every argument is non-empty and returns true when given no arguments. The
 * other counts the leading characters two strings share.
 */
package com.fenrolix.android.kotlinUtils.string

import kotlin.math.min

fun isNotEmptyStrings(vararg strings: String): Boolean {
    return strings.fold(true) { acc, curr ->
        acc && curr.isNotEmpty()
    }
}

fun countCommonPrefixLength(
    a: String,
    b: String
): Int {
    val end = min(a.length, b.length)
    var count = 0
    for (i in 0 until end) {
        if (a[i] == b[i]) {
            count += 1
        } else {
            break
        }
    }

    return count
}
