package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

// Preview content: adjust-fund entries rendered inside action rows.
private val adjustFundActionRowPreview = @androidx.compose.runtime.Composable {
    // The builder is named positionCardAdjustFundsRowUserAction but yields a
    // PositionCardAdjustFundUserAction. Both previews share it.
    val action: PositionCardAdjustFundUserAction = positionCardAdjustFundsRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.adjustFund(
                row = it, ro = PositionCardAdjustFundRO.preview, userActions = action
            )
        }
        // amount is a preformatted display string with grouping commas. This twelve-digit value
        // shows a long figure in the row.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.adjustFund(
                row = scope,
                ro = PositionCardAdjustFundRO.preview.copy(amount = "483,142,435,223.12"),
                userActions = action
            )
        }
    }
}

// Preview content: standalone adjust-fund rows.
private val adjustFundRowPreview = @androidx.compose.runtime.Composable {
    val action: PositionCardAdjustFundUserAction = positionCardAdjustFundsRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // No modifier is passed, so the row uses its own default instead of fillMaxWidth as the
        // other previews do.
        PositionCardAdjustFundRow(ro = PositionCardAdjustFundRO.preview, userAction = action)
        PositionCardAdjustFundRow(ro = PositionCardAdjustFundRO.preview.copy(amount = "483,142,435,223.12"), userAction = action)
    }
}
