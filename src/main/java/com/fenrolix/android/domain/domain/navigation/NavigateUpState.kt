/*
 * Singleton state the reducer emits for BackNavigateAction, carrying no target.
 */
package com.fenrolix.android.domain.domain.navigation

object NavigateUpState : AppNavigateState()
