/*
 * Previews the share icon with the render object mapped from the mock position and a click handler
 * that does nothing.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.android.entities.positionItem.mockPositionItemVO

@Preview
@Composable
private fun ShareIconPreview() {
    val ro = mockPositionItemVO.positionCardShareIconRO()
    PositionCardShareIcon(
        ro = ro,
        onClick = {},
    )
}
