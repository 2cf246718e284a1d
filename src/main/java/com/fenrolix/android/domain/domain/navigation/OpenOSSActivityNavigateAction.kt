/*
 * Singleton action that the reducer turns into OpenOSSActivityNavigateState.
 */
package com.fenrolix.android.domain.domain.navigation

object OpenOSSActivityNavigateAction : NavigateAction()
