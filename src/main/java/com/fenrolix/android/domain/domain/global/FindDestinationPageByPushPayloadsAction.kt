/*
 * Action that carries only whether the user is authenticated, nothing else.
 */
package com.fenrolix.android.domain.domain.global

data class FindDestinationPageByPushPayloadsAction(
    val isAuthenticated: Boolean
) : GlobalAction()
