/*
 * Draws a lazy-list row holding the sorting panel for one tab. ro.sorting fills the panel, and a
 * picked item reaches userAction through SortingSelectionLambda.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.component.selection.SelectionSortingPanel

internal class SortingSelectionRow(
    private val ro: SymbolListTabRO,
    private val userAction: UserAction,
    private val tab: AllSelectionsTabType
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The callback is remembered with userAction and tab as keys, so recompositions reuse one
        // instance until either of them changes. The lambda class defines no equals, so a fresh
        // instance would never compare equal to the previous one.
        SelectionSortingPanel(
            modifier = Modifier
                .background(PrexTheme.color.neutral6)
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontal = Arrangement.spacedBy(18.dp),
            ro = ro.sorting,
            onItemSelected = remember(userAction, tab) { SortingSelectionLambda(userAction, tab) }
        )
    }
}
