/*
 * Pending navigation state wrapping a single NavigateAction that has been appended.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.navigation.NavigateAction

data class PendingNavigationAppendedState(val pendingNavigation: NavigateAction) : PendingNavigationState()
