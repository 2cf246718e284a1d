/*
 * Draws the empty favorites placeholder as a lazy-list item that fills the list's visible area and
 * is labeled with the tab's product type.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.trade.presentation.component.selection.FavoriteSelectionsEmpty

internal class FavoriteSelectionsEmptyItem(
    private val ro: SymbolListTabRO
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        // The bottom system-bar inset is read during composition, so the placeholder content stays
        // clear of the navigation bar.
        val padding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
        FavoriteSelectionsEmpty(
            modifier = with(lazyItemScope) { Modifier.fillParentMaxSize() }.padding(bottom = padding),
            type = ro.productType
        )
    }
}
