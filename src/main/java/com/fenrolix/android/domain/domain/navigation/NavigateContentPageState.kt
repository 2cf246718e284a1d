/*
 * Request to show a page with its parameters and back stack options; built from a nested action,
 * it keeps defaults for popUpToPage, inclusive and cantOpenRegulations.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.core.navigation.Page

data class NavigateContentPageState(
    override val page: Page,
    val param: Map<String, Any?>? = null,
    val addToBackStack: Boolean = true,
    val popUpToPage: Page? = null,
    val inclusive: Boolean = false,
    val singleTop: Boolean = true,
    val cantOpenRegulations: List<RegulationType> = emptyList(),
) : AppNavigateState(), HasPage
