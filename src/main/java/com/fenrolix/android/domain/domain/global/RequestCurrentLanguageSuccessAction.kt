/*
 * Global action carrying the current language once it has been retrieved.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.auth.localization.Localization

data class RequestCurrentLanguageSuccessAction(
    val language: Localization.Language,
) : GlobalAction()
