/*
 * Language state holding the language from a successful change request, produced by
 * LanguageReducer.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.auth.localization.Localization

data class LanguageChangedState(val language: Localization.Language) : LanguageState()
