package com.fenrolix.android.prex.presentations.ui.positionV2.card.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal fun SheetController.openSheet(
    index: PositionCardItemIndex,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The index is provided again inside the sheet body, so content there reads this card's index
    // rather than whatever encloses the sheet.
    openSheet(CommonBottomSheet, onDismiss) {
        CompositionLocalProvider(LocalPositionCardItemIndex provides index) {
            content()
        }
    }
}
