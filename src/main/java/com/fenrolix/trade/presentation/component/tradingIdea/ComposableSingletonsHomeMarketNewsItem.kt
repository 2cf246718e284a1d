/*
 * Holds one reusable composable that labels a button "Trade" through ButtonScope's
 * TextOnlyContent, for the home market news item.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal val homeMarketNewsItemLambda1: @Composable (ButtonScope) -> Unit = { scope: ButtonScope ->
    with(scope) {
        TextOnlyContent(text = "Trade")
    }
}
