/*
 * Builds the confirm button's text-only content by putting the RO's currency into a fixed
 * template, so currency BTC yields "Short BTC - 0% fee".
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Confirm button label: "Short {currency} - 0% fee"
 */
internal class StakeHedgePageOrderConfirmButtonLabel(private val ro: StakeHedgePageRO) {
    @Composable
    operator fun invoke(scope: ButtonScope) {
        scope.TextOnlyContent(text = "Short ${ro.currency} - 0% fee")
    }
}
