/*
 * Title-cases the first character, using the default locale, only when it is lowercase. Any other
 * string is returned unchanged.
 */
package com.fenrolix.android.kotlinUtils.string

import java.util.Locale

fun String.capitalize(): String {
    return if (isNotEmpty() && this.substring(0, 1).first().isLowerCase()) {
        this.substring(0, 1).first().titlecase(Locale.getDefault()) + this.substring(1)
    } else {
        this
    }
}
