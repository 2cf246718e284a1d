/*
 * Holds one NavigateContentPageState per nested action, in the action list's order.
 */
package com.fenrolix.android.domain.domain.navigation

data class NestedPageNavigateState(
    val navigateStates: List<NavigateContentPageState>
) : AppNavigateState()
