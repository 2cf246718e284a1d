/*
 * Turns a recurring list page value object into immutable UI state for the screen, either a fixed
 * loading placeholder or the loaded list. The companion Factory overrides the three hooks of
 * BasePlaceHolderRO.Factory: a test for whether a placeholder is needed, the placeholder state,
 * and the state built from the value object's data.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import androidx.compose.runtime.Immutable
import com.fenrolix.android.entities.recurring.list.RecurringListPageVO
import com.fenrolix.core.base.BasePlaceHolderRO

/**
 * RecurringListPageRO - UI representation for recurring list page
 */
@Immutable
data class RecurringListPageRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val currencyName: String,
    val currencyEnglishName: String,
    val items: List<RecurringItemRO>,
) : BasePlaceHolderRO {
    /**
     * Declared in the class body, so it is left out of data-class equals and toString, and each
     * copy recomputes it from that copy's items.
     */
    var isEmpty: Boolean = items.isEmpty()

    companion object Factory : BasePlaceHolderRO.Factory<RecurringListPageVO, RecurringListPageRO>() {
        // A refresh while isLoading is false keeps the loaded list rather than falling back to the
        // placeholder.
        override fun RecurringListPageVO.isNeedToShowPlaceHolder(): Boolean {
            // need to show placeholder if empty currency or loading
            return currencyVO.isEmpty() || isLoading
        }

        // Reads nothing from the value object, so the result is always loading with blank currency
        // names and no items, which makes isEmpty true.
        override fun RecurringListPageVO.placeholderRO(): RecurringListPageRO {
            return RecurringListPageRO(
                showPlaceHolder = true,
                isRefreshing = false,
                isLoading = true,
                isLoaded = false,
                currencyName = "",
                currencyEnglishName = "",
                items = emptyList()
            )
        }

        override fun RecurringListPageVO.createRO(): RecurringListPageRO {
            // Every row is mapped with the same page-level currency object.
            val items = items.map { it.toItemRO(currencyVO) }
            // isLoaded is always true here, while isLoading and isRefreshing pass through
            // unchanged.
            return RecurringListPageRO(
                showPlaceHolder = false,
                isRefreshing = isRefreshing,
                isLoading = isLoading,
                isLoaded = true,
                currencyName = currency,
                currencyEnglishName = currencyVO.englishName,
                items = items
            )
        }
    }
}
