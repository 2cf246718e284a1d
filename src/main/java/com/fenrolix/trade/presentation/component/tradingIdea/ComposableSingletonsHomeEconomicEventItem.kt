/*
 * Keeps two shared composable lambdas for the home economic event item: a button label reading
 * "Schedule Order", and a top- and start-aligned Column showing the item with preview data.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal val homeEconomicEventItemLambda1: @Composable (ButtonScope) -> Unit = { scope: ButtonScope ->
    with(scope) {
        TextOnlyContent(text = "Schedule Order")
    }
}

internal val homeEconomicEventItemLambda2: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            HomeEconomicEventItem(
                ro = HomeEconomicEventItemRO.preview,
            )
        },
    )
}
