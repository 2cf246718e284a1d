/*
 * Holds a tab, row position and row model, so that a click on that symbol row can be passed on as
 * a () -> Unit callback.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

internal class ClickSymbolItem(
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType,
    private val index: Int,
    private val itemRO: SymbolSelectionItemRO
) : () -> Unit {
    override fun invoke() {
        // The same call is made on every click, because all the values are fixed at construction.
        userAction.onClickSymbolItem(tabType = tab, index = index, symbolId = itemRO.symbol)
    }
}
