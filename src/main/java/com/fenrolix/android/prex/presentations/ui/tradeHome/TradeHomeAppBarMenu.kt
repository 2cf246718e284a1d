/*
 * Fills the trade home app bar's menu slot. When invoked as a composable, it draws MenuNavigation
 * from the stored menu state and sends its click to the settings handler.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.trade.presentation.home.MenuNavigation
import com.fenrolix.trade.presentation.home.TradeHomeRO
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

class TradeHomeAppBarMenu(
    private val tradeHomeRO: TradeHomeRO,
    private val userAction: TradeHomeUserAction,
) {
    /**
     * Neither scope nor style is read, so the output depends only on the two constructor values.
     */
    @Composable
    operator fun invoke(scope: RowScope, style: PrexAppBarStyle?) =
        MenuNavigation(tradeHomeRO.menuNavigationRO, { userAction.onClickSettings() })
}
