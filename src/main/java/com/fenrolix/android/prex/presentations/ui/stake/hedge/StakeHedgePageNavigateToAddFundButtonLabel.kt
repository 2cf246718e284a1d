/*
 * Supplies the add-funds button's text-only content, taking the label string from the page RO
 * given at construction, and is invoked inside the button's ButtonScope.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Label of the button that navigates to adding funds.
 */
internal class StakeHedgePageNavigateToAddFundButtonLabel(private val ro: StakeHedgePageRO) {
    @Composable
    operator fun invoke(scope: ButtonScope) {
        scope.TextOnlyContent(text = ro.addFundButtonText)
    }
}
