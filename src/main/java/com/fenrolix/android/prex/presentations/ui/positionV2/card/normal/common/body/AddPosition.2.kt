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
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionAddPositionInfoSheet

/**
 * Wraps the info sheet as a stored composable lambda so it can be passed on as content. The sheet
 * takes no arguments.
 */
private val addPositionInfoSheetContent = @androidx.compose.runtime.Composable {
    PositionAddPositionInfoSheet()
}

/**
 * Renders the same PositionAddPositionInfoSheet as addPositionInfoSheetContent. The two lambdas
 * are separate values, so a change to one leaves the other as it is.
 */
private val addPositionRowInfoSheetContent = @androidx.compose.runtime.Composable {
    PositionAddPositionInfoSheet()
}

// Preview content: add-position entries rendered inside action rows.
private val addPositionActionRowPreview = @androidx.compose.runtime.Composable {
    // One action object, built from the shared preview model, serves every entry below.
    val action: PositionCardAddPositionUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.addPosition(
                row = it, ro = PositionCardAddPositionRO.preview, userActions = action
            )
        }
        // Same fixture as the first entry with only isHighlighted switched on, so the two differ
        // in that flag alone.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.addPosition(
                row = scope,
                ro = PositionCardAddPositionRO.preview.copy(isHighlighted = true),
                userActions = action
            )
        }
        // Built by mapping mockPositionItemVO instead of using the fixed preview RO, so the
        // mapping output shows next to the hand-made states.
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { scope ->
            com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.addPosition(
                row = scope,
                ro = positionCardAddPositionRO(position = mockPositionItemVO),
                userActions = action
            )
        }
    }
}

// Preview content: standalone add-position rows.
private val addPositionRowPreview = @androidx.compose.runtime.Composable {
    val action: PositionCardAddPositionUserAction = com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionUserAction(
        model = previewPositionCardCollectionModel
    )
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // The same three states as the action-row preview, drawn here as standalone rows.
        PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardAddPositionRO.preview, userAction = action)
        PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth(), ro = PositionCardAddPositionRO.preview.copy(isHighlighted = true), userAction = action)
        PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth(), ro = positionCardAddPositionRO(position = mockPositionItemVO), userAction = action)
    }
}
