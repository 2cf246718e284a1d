/*
 * Builds the header row of a pending-order card. An extension turns a PendingOrderItemVO into a
 * PendingOrderCardHeaderRO, and the composable lays that info beside a fixed-height button in one
 * vertically centred row. The button's tag comes from the card's list index, and clicks go through
 * to the caller's onClick.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Only the info part is derived here; the mapping itself is left to pendingOrderCardInfoRO on the
 * same item.
 */
internal fun PendingOrderItemVO.pendingOrderCardHeaderRO(): PendingOrderCardHeaderRO {
    return PendingOrderCardHeaderRO(
        infoRO = pendingOrderCardInfoRO()
    )
}

@Composable
internal fun PendingOrderCardHeader(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardHeaderRO,
    onClick: () -> Unit
) {
    // The index read from the composition local is used only to build the button's tag through
    // Accessibility.pendingOpenCancel.
    val index = LocalPendingOrderCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the info whatever width is left after the button and the 8.dp gap. Long
        // info therefore narrows rather than pushing the button out of the row.
        PendingOrderCardInfo(
            modifier = Modifier.weight(1f),
            iconModifier = Modifier.size(16.dp),
            ro = ro.infoRO,
        )
        // onClick is wrapped by singleClickable rather than passed directly. The enabled and
        // disabled states share one container colour.
        Button(
            onClick = singleClickable(onClick),
            modifier = Modifier
                .height(32.dp)
                .taid(Accessibility.pendingOpenCancel(index)),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.fdsColor.borderDefaultLevel3,
                disabledContainerColor = PrexTheme.fdsColor.borderDefaultLevel3
            ),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
        }
    }
}

@Composable
@Preview
private fun Preview() {
    PendingOrderCardPreviewTheme {
    }
}
