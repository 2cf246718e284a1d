/*
 * Holds one language option: display name, code, and whether it is selected.
 */
package com.fenrolix.android.prex.presentations.ui.language

data class LanguageItem(
    val languageName: String,
    val languageCode: String,
    val selected: Boolean
)
