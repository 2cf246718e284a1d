/*
 * Supplies two fixed status labels, "Claimed" and "Cannot collect", as RowScope composable lambdas
 * drawn in neutral4 with the smaller textStrongS style.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsSpecialClaimButtonKt {
    /**
     * PrexTheme values are read each time the lambda is invoked, not once when the object is
     * created.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Claimed",
            color = PrexTheme.color.neutral4,
            style = PrexTheme.typeScale.textStrongS
        )
    }

    val lambda2: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Cannot collect",
            color = PrexTheme.color.neutral4,
            style = PrexTheme.typeScale.textStrongS
        )
    }
}
