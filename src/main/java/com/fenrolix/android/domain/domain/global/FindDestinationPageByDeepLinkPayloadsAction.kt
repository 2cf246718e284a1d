/*
 * Public global action carrying a deep-link path and whether the user is authenticated.
 */
package com.fenrolix.android.domain.domain.global

data class FindDestinationPageByDeepLinkPayloadsAction(val path: String, val isAuthenticated: Boolean) : GlobalAction()
