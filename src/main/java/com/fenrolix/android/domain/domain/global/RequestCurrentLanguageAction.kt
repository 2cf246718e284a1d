/*
 * Global action, with no payload, asking for the current language.
 */
package com.fenrolix.android.domain.domain.global

data object RequestCurrentLanguageAction : GlobalAction()
