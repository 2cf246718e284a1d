/*
 * Callback for a language tap, given that language's code.
 */
package com.fenrolix.android.prex.presentations.ui.language

interface LanguageUserAction {
    fun clickLanguage(languageCode: String)
}
