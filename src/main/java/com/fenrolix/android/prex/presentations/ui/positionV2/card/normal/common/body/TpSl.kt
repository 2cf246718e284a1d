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

// Preview content: TP/SL entries rendered inside action rows.
private val tpSlActionRowPreview = @androidx.compose.runtime.Composable {
    // One action from the shared preview model drives all five entries.
    val action: PositionCardTpSlRowUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.tpsl(
                row = it, ro = PositionCardTpSlRowRO.preview, userActions = action
            )
        }
        // Long prices of equal width that differ only after the decimal point. Both fields are
        // display strings, so nothing here compares them.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.tpsl(
                row = scope,
                ro = PositionCardTpSlRowRO.preview.copy(
                    takeProfitPrice = "183,234,936.7839",
                    stopLossPrice = "183,234,936.8631"
                ),
                userActions = action
            )
        }
        // Short prices give the narrow end next to the long pair above.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.tpsl(
                row = scope,
                ro = PositionCardTpSlRowRO.preview.copy(takeProfitPrice = "1.0", stopLossPrice = "0.7"),
                userActions = action
            )
        }
        // Only isSelected differs from the first entry.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.tpsl(
                row = scope,
                ro = PositionCardTpSlRowRO.preview.copy(isSelected = true),
                userActions = action
            )
        }
        // Mapped from mockPositionItemVO instead of the hand-made fixture.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.tpsl(
                row = scope,
                ro = positionCardTpSlRowRO(position = mockPositionItemVO),
                userActions = action
            )
        }
    }
}

// Preview content: standalone TP/SL rows.
private val tpSlRowPreview = @androidx.compose.runtime.Composable {
    val action: PositionCardTpSlRowUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // Standalone rows repeat the action-row states in the same order.
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview, userAction = action)
        // Eight decimal places here against four in the action-row preview, so the standalone row
        // gets wider text.
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview.copy(takeProfitPrice = "183,234,936.78392331", stopLossPrice = "183,234,936.86314553"), userAction = action)
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview.copy(takeProfitPrice = "1.0", stopLossPrice = "0.7"), userAction = action)
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardTpSlRowRO.preview.copy(isSelected = true), userAction = action)
        PositionCardTpSlRow(modifier = Modifier.fillMaxWidth(), ro = positionCardTpSlRowRO(position = mockPositionItemVO), userAction = action)
    }
}
