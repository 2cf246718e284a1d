/*
 * Maps a PendingOrderItemVO to a header render object and draws that header as a Row that wraps
 * PendingOrderCardInfo. The mapping reuses pendingOrderCardInfoRO, so the header shows the same
 * info data. PendingOrderCardHeader passes ro.infoRO down with a 20.dp icon size, and a preview
 * renders it inside PendingOrderCardPreviewTheme.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme

/**
 * Builds the header RO by wrapping the info RO computed from this item; the mapping itself adds no
 * other data.
 */
fun PendingOrderItemVO.pendingOrderCardHeaderRO(): PendingOrderCardHeaderRO {
    val ro = pendingOrderCardInfoRO()
    return PendingOrderCardHeaderRO(ro)
}

@Composable
fun PendingOrderCardHeader(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardHeaderRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PendingOrderCardInfo(
            modifier = Modifier
                .weight(1f),
            iconModifier = Modifier.size(20.dp),
            ro = ro.infoRO,
        )
    }
}

@Preview("Base Preview")
@Composable
private fun Preview() {
    PendingOrderCardPreviewTheme {
        // Uses the fixed preview RO, so the preview needs no PendingOrderItemVO.
        PendingOrderCardHeader(ro = PendingOrderCardHeaderRO.preview)
    }
}
