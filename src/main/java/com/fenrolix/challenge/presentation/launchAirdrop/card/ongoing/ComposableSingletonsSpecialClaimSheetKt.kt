/*
 * Provides one fixed "Go claim now" label lambda for a RowScope, drawn with PrexText in neutral1
 * color and textStrongM style, matching the "Done" and "Deposit" labels.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsSpecialClaimSheetKt {
    val lambda1: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Go claim now",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}
