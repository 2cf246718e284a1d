/*
 * Renders two PositionCardInfo headers in a 220 dp column for the Compose preview. The first is
 * built from the shared mock position through positionCardInfoRO; the second uses a hand-written
 * short-side render object.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.core.ext.PositionDisplaySide

@Preview
@Composable
private fun InfoPreview() {
    Column(
        modifier = Modifier.width(220.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Runs the positionCardInfoRO mapping on mock data.
        PositionCardInfo(
            modifier = Modifier.fillMaxWidth(),
            ro = mockPositionItemVO.positionCardInfoRO(),
        )
        // A short side with a seven-digit size and a long symbol name, shown in the same 220 dp
        // width as the mock case.
        PositionCardInfo(
            modifier = Modifier.fillMaxWidth(),
            ro = PositionCardInfoRO(
                side = PositionDisplaySide.Short,
                size = "2,445,174",
                displayShortName = "1000SHIB",
                leverage = "100",
            ),
        )
    }
}
