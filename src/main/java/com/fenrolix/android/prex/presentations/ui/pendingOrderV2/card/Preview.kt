/*
 * Wraps preview content in the app theme and provides the composition locals that pending-order
 * card composables read: a fixed item index and a sheet controller built on a remembered bottom
 * sheet state.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardItemIndex
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun PendingOrderCardPreviewTheme(
    content: @Composable () -> Unit,
) {
    // Both indexes are zero for every preview.
    val itemIndex = PendingOrderCardItemIndex(symbolIndex = 0, orderIndex = 0)
    val sheetState = rememberBottomSheetState()
    // Keyed on sheetState, so the controller is recreated only when a new sheet state object is
    // returned.
    val sheetController = remember(sheetState) { SheetController(bottomSheetState = sheetState) }

    PrexTheme {
        CompositionLocalProvider(
            LocalPendingOrderCardItemIndex provides itemIndex,
            LocalSheetController provides sheetController,
        ) {
            content()
        }
    }
}
