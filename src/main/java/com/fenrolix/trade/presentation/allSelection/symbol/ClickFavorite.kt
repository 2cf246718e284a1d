/*
 * Wraps a favorite toggle on one symbol row as a no-argument function, so it can be handed to the
 * row as its click callback.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.selectionType
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

internal class ClickFavorite(
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType,
    private val ro: SymbolSelectionItemRO
) : () -> Unit {
    override fun invoke() {
        // Sends the tab's selection type and the row's symbol, with no list position.
        userAction.onClickFavorite(tab.selectionType, ro.symbol)
    }
}
