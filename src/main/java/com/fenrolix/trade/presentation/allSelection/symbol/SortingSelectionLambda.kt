/*
 * Forwards a chosen sorting position to userAction.onSortingItemSelected, together with the
 * selection type taken from the tab it was built with.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.selectionType

internal class SortingSelectionLambda(
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        userAction.onSortingItemSelected(tab.selectionType, p1)
    }
}
