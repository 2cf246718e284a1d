/*
 * Global action carrying the language that a change request resulted in.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.auth.localization.Localization

data class RequestChangeLanguageSuccessAction(
    val language: Localization.Language,
) : GlobalAction()
