/*
 * LanguageState subtype that holds exactly one Localization.Language value as payload.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.auth.localization.Localization

data class FindLanguageSuccessState(val language: Localization.Language): LanguageState()
