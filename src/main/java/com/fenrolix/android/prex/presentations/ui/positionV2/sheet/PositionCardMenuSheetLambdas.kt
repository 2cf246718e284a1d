package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

internal object PositionCardMenuSheetLambdas {

    val previewContent = @Composable {
        PositionCardMenuSheet(
            ro = PositionCardMenuSheetRO.preview,
            userAction = positionCardMenuSheetUserAction(previewPositionCardCollectionModel),
        )
    }

    /**
     * Same as previewContent except isTradingPaused = true. copy keeps every other preview
     * field, so only that flag differs.
     */
    val alternatePreviewContent = @Composable {
        PositionCardMenuSheet(
            ro = PositionCardMenuSheetRO.preview.copy(isTradingPaused = true),
            userAction = positionCardMenuSheetUserAction(previewPositionCardCollectionModel),
        )
    }

}
