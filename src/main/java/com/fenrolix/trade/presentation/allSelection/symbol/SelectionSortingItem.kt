/*
 * Renders the sorting panel as a lazy-list item for one tab and reports each chosen sort option to
 * UserAction. Each option is tagged with that tab's selection type, so the sort applies to that
 * tab's list.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.selectionType
import com.fenrolix.trade.presentation.component.selection.SelectionSortingPanel

internal class SelectionSortingItem(
    private val ro: SymbolListTabRO,
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        // Modifier order matters here: background comes before padding, so the neutral6 color also
        // fills the 16 dp vertical padding.
        val modifier = Modifier.background(PrexTheme.color.neutral6).padding(vertical = 16.dp).fillMaxWidth()
        // Places panel entries 18 dp apart horizontally.
        val horizontalArrangement = Arrangement.spacedBy(18.dp)
        // The modifier and arrangement are passed by position, so they must stay the panel's first
        // two parameters, in this order.
        SelectionSortingPanel(
            modifier,
            horizontalArrangement,
            ro = ro.sorting,
            onItemSelected = { item ->
                userAction.onSortingItemSelected(tab.selectionType, item)
            }
        )
    }
}
