/*
 * Carries the new selected-category set, which NpsReducer copies into state unchanged.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsCategorySelectStatusChangedAction(
    val selectedCategories: Set<String>,
) : NpsAction()
