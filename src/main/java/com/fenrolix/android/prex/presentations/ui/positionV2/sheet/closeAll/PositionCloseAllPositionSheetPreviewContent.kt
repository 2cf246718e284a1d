package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

// Preview content of the close-all sheet
internal val positionCloseAllPositionSheetPreviewContent: @Composable () -> Unit = {
    PositionCloseAllPositionSheet(
        ro = PositionCloseAllPositionSheetRO.preview,
        userAction = positionCloseAllPositionSheetUserAction(previewPositionCardCollectionModel),
    )
}
