/*
 * Holds reusable composable content for economic event items: a "Schedule Order" button label, and
 * a column that stacks the upcoming and past sample items.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * This is the same label text as the upcoming item's button content, and it likewise needs a
 * ButtonScope receiver.
 */
internal val economicEventItemLambda1: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = "Schedule Order")
}

internal val economicEventItemLambda2: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The upcoming sample comes first, so with Arrangement.Top it is drawn above the past one.
        EconomicEventItem(
            EconomicEventItemRO.upcoming,
        )
        EconomicEventItem(
            EconomicEventItemRO.past,
        )
    }
}
