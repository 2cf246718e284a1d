/*
 * Supplies the "Schedule Order" label as ButtonScope content for the upcoming economic event
 * item's button.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal val upcomingEconomicEventItemLambda1: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = "Schedule Order")
}
