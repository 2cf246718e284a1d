/*
 * Chooses what goes inside the join button's row from the open-state model's join request status.
 * A pending request shows a small spinner. Every other status, including failure or success, shows
 * the label text. Both use the same theme content color, so the button's look stays steady as the
 * status changes.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal class FlashPositionAirdropOpenStatusButtonContent(
    val ro: FlashPositionAirdropRO.Open,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Only ApiResponseStatus.Loading is matched; the else branch covers every other status, so
        // a finished or failed request falls back to the label.
        when (ro.requestJoinStatus) {
            ApiResponseStatus.Loading -> {
                // The 18.dp size with a 2.dp stroke keeps the spinner small enough to fit inside
                // the button while the request is pending.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                    strokeWidth = 2.dp
                )
            }

            else -> {
                PrexText(
                    text = "Join now",
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        }
    }
}
