/*
 * Sealed, so subclasses must sit in this package and module, keeping when-checks exhaustive.
 */
package com.fenrolix.android.domain.domain.navigation

sealed class AppNavigateState : NavigateState()
