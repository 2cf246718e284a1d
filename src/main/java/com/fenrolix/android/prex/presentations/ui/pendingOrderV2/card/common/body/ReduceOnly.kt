/*
 * Decides whether a pending-order card shows a reduce-only marker, and draws that marker. The
 * extension turns an order item into a ReduceOnlyIndicatorRO. ReduceOnlyIndicator takes no
 * visibility flag and always draws, so the visible value must be checked wherever it is placed.
 * The preview renders the marker inside PrexTheme.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Visible only when both conditions hold: the position mode is OneWay and the order is flagged
 * reduce-only. For example, a reduce-only order in any other position mode gives visible = false.
 */
fun PendingOrderItemVO.reduceOnlyIndicatorRO(): ReduceOnlyIndicatorRO {
    return ReduceOnlyIndicatorRO(
        visible = configVO.positionModeVO == PositionModeVO.OneWay && pendingOrderVO.isReduceOnly,
    )
}

@Composable
fun ReduceOnlyIndicator(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 5 dp filled circle in the info accent colour, kept 8 dp left of the label by the row's
        // spacing.
        Box(
            modifier = Modifier
                .size(5.dp)
                .background(
                    color = PrexTheme.fdsColor.contentAccentInfo,
                    shape = CircleShape,
                )
        )

        PrexText(
            text = stringResource(R.string.Assets_r250401_Reduce_only),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

@Composable
@Preview
private fun Preview() {
    PrexTheme {
        ReduceOnlyIndicator()
    }
}
