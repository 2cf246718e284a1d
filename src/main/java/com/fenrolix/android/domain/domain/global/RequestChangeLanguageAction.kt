/*
 * Global action requesting a switch to the language identified by its code.
 */
package com.fenrolix.android.domain.domain.global

data class RequestChangeLanguageAction(
    val languageCode: String,
) : GlobalAction()
