/*
 * Pairs the chosen language with the offered list, taking both defaults from Localization; empty
 * is that default instance.
 */
package com.fenrolix.android.entities.auth.localization

data class LanguageVO(
    val currentLanguage: Localization.Language = Localization.default,
    val supportLanguages: List<Localization.Language> = Localization.supportLocales,
) {
    companion object {
        val empty = LanguageVO()
    }
}
