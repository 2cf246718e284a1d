/*
 * Holds two fixed composable content lambdas for the economic event confirm sheet: one fills a
 * ButtonScope with the "Continue" text, the other fills a TextButtonScope with "Cancel".
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

internal val economicEventConfirmSheetLambda1: @Composable (ButtonScope) -> Unit = { scope: ButtonScope ->
    with(scope) {
        TextOnlyContent(text = "Continue")
    }
}

/**
 * Uses the text button scope's Content rather than TextOnlyContent.
 */
internal val economicEventConfirmSheetLambda2: @Composable (TextButtonScope) -> Unit = { scope: TextButtonScope ->
    with(scope) {
        Content(text = "Cancel")
    }
}
