/*
 * Holds two fixed composable lambdas that draw the "Confirm" and "Cancel" labels. One is for a
 * ButtonScope slot and one for a TextButtonScope slot.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * Composable singleton for BidSparksConfirmSheet button labels
 */
internal object ComposableSingletonsBidSparksConfirmSheetKt {
    /**
     * Kept as one object property, so every use shares this single lambda instance rather than
     * building a new one.
     */
    val lambda_1: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = "Confirm") }

    val lambda_2: @Composable TextButtonScope.() -> Unit = { Content(text = "Cancel") }
}
