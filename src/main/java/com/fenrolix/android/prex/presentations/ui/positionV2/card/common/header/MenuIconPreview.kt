/*
 * Previews the card's menu icon with its preview render object, and wires its user action from the
 * preview collection model.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

@Preview
@Composable
private fun MenuIconPreview() {
    PositionCardMenuIcon(
        ro = PositionCardMenuIconRO.preview,
        userAction = positionCardMenuIconUserAction(previewPositionCardCollectionModel),
    )
}
