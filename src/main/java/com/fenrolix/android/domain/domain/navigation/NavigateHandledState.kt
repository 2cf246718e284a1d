/*
 * Singleton state the reducer returns for HandleNavigateAction; extends NavigateState directly.
 */
package com.fenrolix.android.domain.domain.navigation

object NavigateHandledState : NavigateState()
