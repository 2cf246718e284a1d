package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.order.presentation.adjustLeverage.AdjustLeverageInfoSheet

/**
 * The leverage info sheet comes from the order presentation package and is called with no
 * arguments.
 */
private val adjustLeverageInfoSheetContent = @androidx.compose.runtime.Composable {
    AdjustLeverageInfoSheet()
}

/**
 * Renders the same sheet as adjustLeverageInfoSheetContent. The two lambdas are separate values.
 */
private val adjustLeverageRowInfoSheetContent = @androidx.compose.runtime.Composable {
    AdjustLeverageInfoSheet()
}

// Preview content: adjust-leverage entries rendered inside action rows.
private val adjustLeverageActionRowPreview = @androidx.compose.runtime.Composable {
    // One shared action for both entries, built from the preview collection model.
    val action: PositionCardAdjustLeverageUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.adjustLeverage(
                row = it, ro = PositionCardAdjustLeverageRO.preview, userActions = action
            )
        }
        // RO mapped from mockPositionItemVO, shown beside the fixed preview fixture for
        // comparison.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.adjustLeverage(
                row = scope,
                ro = positionCardAdjustLeverageRO(position = mockPositionItemVO),
                userActions = action
            )
        }
    }
}

// Preview content: standalone adjust-leverage rows.
private val adjustLeverageRowPreview = @androidx.compose.runtime.Composable {
    val action: PositionCardAdjustLeverageUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // Each row fills the width, as in the action-row preview, so both layouts show the fixed
        // and mapped states.
        PositionCardAdjustLeverageRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardAdjustLeverageRO.preview, userAction = action)
        PositionCardAdjustLeverageRow(modifier = Modifier.fillMaxWidth(), ro = positionCardAdjustLeverageRO(position = mockPositionItemVO), userAction = action)
    }
}
