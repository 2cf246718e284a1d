/*
 * Holds the language page's items and selected code; empty gives an instance without items.
 */
package com.fenrolix.android.prex.presentations.ui.language

data class LanguagePageRO(
    val languageItems: List<LanguageItem>,
    val selectedLanguageCode: String,
) {
    companion object {
        val empty = LanguagePageRO(
            languageItems = listOf(),
            selectedLanguageCode = "",
        )
    }
}
