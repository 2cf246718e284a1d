/*
 * Renders one volume row of a lazy list for a given index. It looks up the item, wraps a
 * remembered click handler in a single-click modifier for VolumeSelectionItem, and draws a divider
 * below the row when it applies. The class has the Function4 shape of a compiled composable item
 * lambda, and invoke forwards to content.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.aid
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO
import com.fenrolix.trade.presentation.component.selection.VolumeSelectionItem

/**
 * items supplies the rows, while listRo.items decides where the last divider goes.
 */
internal class SymbolListTabVolumeItem(private val items: List<SymbolSelectionItemRO>, private val userAction: UserAction, private val tab: AllSelectionsTabType, private val listRo: SymbolListTabRO) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    internal val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val clickItem = remember(userAction, tab, index, item) {
            // Rebuilt only when userAction, tab, index or item changes, so recompositions with the
            // same inputs reuse one instance.
            ClickVolumeSymbolItem(userAction = userAction, tab = tab, index = index, itemRO = item)
        }
        VolumeSelectionItem(
          modifier     = Modifier.singleClickable(onClick = clickItem),
          aid     = tab.aid,
          ro = item,
        )
        if (item.showPlaceholder.not() && index < listRo.items.lastIndex) {
          // Placeholder rows and the last row get no divider: with three items lastIndex is 2, so
          // only rows 0 and 1 get one, and an empty listRo.items gives lastIndex -1 and none.
          PrexDivider(color = PrexTheme.color.neutral7)
        }
    }

    // A composable lambda compiles to a function that also takes the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(lazyItem, index, composer, changed)
    }
}
