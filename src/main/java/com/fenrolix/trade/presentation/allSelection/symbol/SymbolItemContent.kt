/*
 * Draws the symbol row at one index of items, with a remembered click handler and, when needed, a
 * divider below it.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.aid
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItem

internal class SymbolItemContent(
    private val items: List<SymbolSelectionItemRO>,
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType,
    private val ro: SymbolListTabRO
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range value throws.
        val item = items[index]

        SymbolSelectionItem(
            modifier = Modifier.singleClickable(
                onClick = remember(userAction, tab, index, item) {
                    // Keyed on every value the action captures, so a new handler is built only
                    // when one of them changes.
                    SymbolClickAction(userAction, tab, index, item)
                }
            ),
            aid = tab.aid,
            ro = item
        )
        // No divider is drawn under a placeholder or under the last entry of ro.items. With three
        // entries, lastIndex is 2, so only rows 0 and 1 get a divider.
        if (!item.showPlaceholder && index < ro.items.lastIndex) {
            PrexDivider(
                color = PrexTheme.color.neutral7
            )
        }
    }
}
