/*
 * Renders one favorite-symbol row of a lazy list for a given index. It looks up the item, builds
 * remembered handlers for the row click and for the favorite toggle, and passes them with the
 * tab's aid to FavoriteSelectionItem. The class has the Function4 shape of a compiled composable
 * item lambda, taking scope, index, composer and change flags, and invoke forwards to content.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.aid
import com.fenrolix.trade.presentation.component.selection.FavoriteSelectionItem
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

internal class SymbolListTabFavoriteItem(private val items: List<SymbolSelectionItemRO>, private val userAction: UserAction, private val tab: AllSelectionsTabType) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    internal val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item     = items[index]
        val clickItem = remember(userAction, tab, index, item) {
            // Rebuilt only when userAction, tab, index or item changes, so recompositions with the
            // same inputs reuse one instance.
            ClickFavoriteSymbolItem(userAction = userAction, tab = tab, index = index, ro = item)
        }
        val clickFavorites = remember(userAction, tab, item) {
            // Index is not a key here, so the same item keeps its favorite handler after moving to
            // another position.
            ClickFavorite(userAction = userAction, tab = tab, ro = item)
        }
        FavoriteSelectionItem(
          modifier                  = Modifier.singleClickable(onClick = clickItem),
          aid                  = tab.aid,
          ro              = item,
          onFavoriteClick = clickFavorites,
        )
    }

    // A composable lambda compiles to a function that also takes the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(lazyItem, index, composer, changed)
    }
}
