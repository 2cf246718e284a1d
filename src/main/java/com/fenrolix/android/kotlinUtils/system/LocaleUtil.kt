/*
 * Joins a locale's language and country with a hyphen, or returns the language alone when the
 * country is empty.
 */
package com.fenrolix.android.kotlinUtils.system

import java.util.Locale

fun getSimpleLanguageTag(locale: Locale = Locale.getDefault()): String {
    return if (locale.country.isNotEmpty()) {
        "${locale.language}-${locale.country}"
    } else {
        locale.language
    }
}
