/*
 * GlobalAction wrapping a single NavigateAction as its pending destination, kept for later.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.navigation.NavigateAction

data class FindPendingDestinationPagesSuccessAction(
    val pendingDestination: NavigateAction
) : GlobalAction()
