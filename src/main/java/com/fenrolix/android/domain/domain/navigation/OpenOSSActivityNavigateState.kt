/*
 * Singleton state produced from OpenOSSActivityNavigateAction; extends NavigateState, not
 * AppNavigateState.
 */
package com.fenrolix.android.domain.domain.navigation

object OpenOSSActivityNavigateState : NavigateState()
