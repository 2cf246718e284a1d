/*
 * Holds one stored composable lambda that lays out a single full-width PendingOrderCardInfo,
 * filled from PendingOrderCardInfoRO.preview, inside a start-aligned Column.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsInfo {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PendingOrderCardInfo(
                modifier = Modifier
                    .fillMaxWidth(),
                ro = PendingOrderCardInfoRO.preview
            )
        }
    }
}
