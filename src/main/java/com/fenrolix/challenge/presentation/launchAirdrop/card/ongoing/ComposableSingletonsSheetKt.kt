/*
 * Holds three fixed button-label lambdas for a RowScope, each drawing one PrexText in neutral1
 * color with the textStrongM style; two read "Done" and one reads "Deposit".
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsSheetKt {
    /**
     * Held as a val on an object, so this lambda is created once and reused by every caller.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Done",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongM
        )
    }

    /**
     * Same text and styling as lambda1 but a separate value, so editing one leaves the other
     * unchanged.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Done",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongM
        )
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Deposit",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}
