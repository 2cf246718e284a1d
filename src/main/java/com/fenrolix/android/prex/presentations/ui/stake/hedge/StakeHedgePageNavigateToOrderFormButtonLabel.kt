package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Label of the button that navigates to the order form.
 */
internal class StakeHedgePageNavigateToOrderFormButtonLabel(private val ro: StakeHedgePageRO) {
    @Composable
    operator fun invoke(scope: ButtonScope) {
        // Shows ro.orderFormButtonText unchanged, so changing the label means changing that value,
        // not this class.
        scope.TextOnlyContent(text = ro.orderFormButtonText)
    }
}
