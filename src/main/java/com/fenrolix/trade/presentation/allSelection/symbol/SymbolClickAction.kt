/*
 * Click handler for one symbol row that reports the tab, the row's index and its item's symbol to
 * userAction.onClickSymbolItem.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

internal class SymbolClickAction(
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType,
    private val index: Int,
    private val itemRO: SymbolSelectionItemRO
) : () -> Unit {
    override fun invoke() {
        userAction.onClickSymbolItem(tab, index, itemRO.symbol)
    }
}
