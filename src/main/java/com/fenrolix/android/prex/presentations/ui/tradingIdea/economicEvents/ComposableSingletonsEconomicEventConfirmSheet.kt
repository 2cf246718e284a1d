/*
 * Holds fixed button labels for the economic event confirm sheet: a text-only "Continue" for a
 * standard button and a "Cancel" for a text button.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * The ButtonScope receiver means this content can only be passed to a button that supplies that
 * scope.
 */
internal val confirmSheetLambda1: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(
        text = "Continue",
    )
}

internal val confirmSheetLambda2: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Cancel")
}
