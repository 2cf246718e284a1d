/*
 * Global action that opens settings; the login flag defaults to true when callers leave it out.
 */
package com.fenrolix.android.domain.domain.global

data class OpenSettingsPageAction(
    val from: String,
    val hasNewAppVersion: Boolean,
    val isLoggedIn: Boolean = true
) : GlobalAction()
