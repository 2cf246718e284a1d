/*
 * Holds one composable lambda, created once, that shows the coming soon page with a fixed message
 * about top positions, size and P&L.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Preview content for the coming soon page.
internal object ComposableSingletonsComingSoonPageKt {

    internal val lambda1 = composableLambdaInstance(
        key = 1623503443,
        tracked = false,
    ) @Composable {
        ComingSoonPage(message = "View top positions including size and P&L.")
    }
}
