/*
 * Holds the selected category set copied directly from the matching action.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsCategorySelectStatusChangedState(
    val selectedCategories: Set<String>,
) : NpsState()
