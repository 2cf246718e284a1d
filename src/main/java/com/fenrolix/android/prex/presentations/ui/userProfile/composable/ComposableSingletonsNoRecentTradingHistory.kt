/*
 * Holds three composable lambdas, each created once: one is button content, and two draw the empty
 * trading history state with the same text.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

// Button content and previews for the empty trading history state.
internal object ComposableSingletonsNoRecentTradingHistoryKt {

    /**
     * Unlike the other lambdas here, this one takes one ButtonScope argument and draws its label
     * through TextOnlyContent on that scope.
     */
    internal val lambda1 = composableLambdaInstance(
        key = -473368577,
        tracked = false,
    ) @Composable { buttonScope: ButtonScope ->
        buttonScope.TextOnlyContent(
            text = "Start trading now"
        )
    }

    internal val lambda2 = composableLambdaInstance(
        key = 1942548959,
        tracked = false,
    ) @Composable {
        NoRecentTradingHistory(
            text = "No recent trading activity",
            showButton = true
        )
    }

    internal val lambda3 = composableLambdaInstance(
        key = 808521046,
        tracked = false,
    ) @Composable {
        // Differs from lambda2 only in showButton being false, so the state appears both with and
        // without its button.
        NoRecentTradingHistory(
            text = "No recent trading activity",
            showButton = false
        )
    }
}
