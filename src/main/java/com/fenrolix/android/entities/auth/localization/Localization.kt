/*
 * Defines the supported languages, with English as the default, and looks one up by its code.
 */
package com.fenrolix.android.entities.auth.localization

object Localization {
    data class Language(/*localized */val name: String, val code: String)

    val default = Language(name = "English", code ="en-US")
    val supportLocales = listOf(
        default,
        Language(name = "tiếng việt", code ="vi-VN"),
        Language(name = "简体中文", code ="zh-CN"),
    )


    /**
     * The code must match exactly and is case-sensitive, so "en-us" or an unknown code falls back
     * to default.
     */
    fun findCurrentLanguage(code: String): Language {
        return supportLocales.firstOrNull {
            code == it.code
        } ?: default
    }

}
