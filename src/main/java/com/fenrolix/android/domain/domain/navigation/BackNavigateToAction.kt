/*
 * NavigateAction targeting a Page; inclusive is false whenever the caller omits it.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.core.navigation.Page

data class BackNavigateToAction(
    val page: Page,
    val inclusive: Boolean = false,
) : NavigateAction()
