/*
 * Holds the target page and inclusive flag copied from BackNavigateToAction.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.core.navigation.Page

data class NavigateUpToState(
    override val page: Page,
    val inclusive: Boolean
) : AppNavigateState(), HasPage
