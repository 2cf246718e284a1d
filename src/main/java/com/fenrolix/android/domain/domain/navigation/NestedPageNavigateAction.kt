package com.fenrolix.android.domain.domain.navigation

/**
 * Represents a navigate action for nested pages.
 */
data class NestedPageNavigateAction(
    val navigateActions: List<PageNavigateAction>
) : NavigateAction()
