/*
 * Carries one navigation request: the target page, optional parameters and back-stack settings. By
 * default the page is kept on the back stack, opened single-top and animated.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.core.navigation.Page

data class PageNavigateAction(
    val page: Page,
    val param: Map<String, Any>? = null,
    val saveToBackStack: Boolean = true,
    val popUpToPage: Page? = null,
    val inclusive: Boolean = false,
    val singleTop: Boolean = true,
    val cantOpenRegulations: List<RegulationType> = emptyList(),
    val animate: Boolean = true,
): NavigateAction()
