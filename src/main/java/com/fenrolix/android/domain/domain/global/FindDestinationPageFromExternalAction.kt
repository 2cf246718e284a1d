/*
 * GlobalAction carrying an authentication flag as its sole piece of data.
 */
package com.fenrolix.android.domain.domain.global

data class FindDestinationPageFromExternalAction(
    val isAuthenticated: Boolean
) : GlobalAction()
