/*
 * Wraps preview content in the app theme and supplies the locals position card composables read: a
 * fixed item index and a sheet controller over a remembered bottom sheet state.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun PositionCardPreviewTheme(
    content: @Composable () -> Unit,
) {
    // Remembered so every recomposition provides the same (0, 0) index instance.
    val index = remember { PositionCardItemIndex(0, 0) }
    val sheetState = rememberBottomSheetState()
    // Keyed on sheetState, so a new controller is built only when the state object changes.
    val sheetController = remember(sheetState) { SheetController(sheetState) }

    PrexTheme {
        CompositionLocalProvider(
            LocalPositionCardItemIndex provides index,
            LocalSheetController provides sheetController,
        ) {
            content()
        }
    }
}
