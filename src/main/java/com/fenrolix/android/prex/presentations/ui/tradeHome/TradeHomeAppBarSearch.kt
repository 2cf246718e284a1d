/*
 * Fills the trade home app bar's search slot with a tappable bar that shows the stored hint text.
 * The bar takes no typing here. Taps go to the user action handler, which decides where search
 * happens.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.trade.presentation.home.SearchBar
import com.fenrolix.trade.presentation.home.TradeHomeRO
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

class TradeHomeAppBarSearch(
    private val userAction: TradeHomeUserAction,
    private val tradeHomeRO: TradeHomeRO,
) {

    /**
     * The bar spans the row's full width at a fixed 36 dp height. singleClickable is last in the
     * modifier chain, so a tap anywhere on the bar calls onClickSerachBar. scope and style go
     * unused.
     */
    @Composable
    operator fun invoke(scope: RowScope, style: PrexAppBarStyle?) =
        SearchBar(
            Modifier.fillMaxWidth().height(36.dp).singleClickable({ userAction.onClickSerachBar() }),
            tradeHomeRO.searchHint,
        )
}
