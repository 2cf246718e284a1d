/*
 * Carries the clicked category with the current selection; NpsReducer ignores it.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsCategoryClickAction(
    val clickedCategory: String,
    val selectedCategories: Set<String>,
) : NpsAction()
