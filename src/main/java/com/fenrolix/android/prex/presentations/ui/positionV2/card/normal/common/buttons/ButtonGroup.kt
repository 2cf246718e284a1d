/*
 * Builds the render object for a position card's two-button row and draws that row. The flip and
 * close buttons sit side by side at equal width, and each forwards its click to the matching
 * method of the supplied user action. The action object is built from composition locals holding
 * the card's list index and the sheet controller, and it is remembered across recompositions.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.closePreviewSheetUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.positionClosePreviewSheetRO
import com.fenrolix.core.overlay.LocalSheetController

/**
 * Gathers the flip button, close button and close-preview sheet render objects from one position
 * item; the sheet object is carried along, but the row below draws no sheet.
 */
internal fun PositionItemVO.positionCardButtonGroupRO(): PositionCardButtonGroupRO =
    PositionCardButtonGroupRO(
        flipButtonRO = positionCardFlipButtonRO(),
        closeButtonRO = positionCardCloseButtonRO(),
        closePreviewSheetRO = positionClosePreviewSheetRO(),
    )

@Composable
internal fun PositionCardButtonGroup(
    modifier: Modifier = Modifier,
    buttonGroupRO: PositionCardButtonGroupRO,
    action: PositionCardButtonGroupUserAction,
) {
    // The 6.dp gap sits between the two buttons, and Top alignment lines up their upper edges when
    // their heights differ.
    Row(
        modifier = modifier,
        horizontalArrangement =  Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both children splits the width left after spacing evenly: a 206dp row
        // gives each button 100dp.
        PositionCardFlipButton(
            modifier = Modifier.weight(1f),
            ro = buttonGroupRO.flipButtonRO,
            onClick = action::onClickFlip,
        )
        PositionCardCloseButton(
            modifier = Modifier.weight(1f),
            ro = buttonGroupRO.closeButtonRO,
            onClick = action::onClickClose,
        )

        // note: no close preview sheet here
    }
}

@Composable
internal fun positionCardButtonGroupUserAction(
    model: PositionCardCollectionModel
): PositionCardButtonGroupUserAction {
    // The index and sheet controller are read from composition locals provided above the card, not
    // passed in by the caller.
    val index = LocalPositionCardItemIndex.current
    val sheet = LocalSheetController.current
    val closePreviewSheetUserAction = closePreviewSheetUserAction(model)

    // Keyed on index and model, so one action instance survives recomposition, and only a new
    // index or model builds a fresh one.
    return remember(index, model) {
        ButtonGroupUserAction(closePreviewSheetUserAction, model, index, sheet)
    }
}

/// Preview
@Composable
@Preview
private fun Preview() {
    PositionCardPreviewTheme {
    }
}
