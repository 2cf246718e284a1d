/*
 * Tells the user-action handler that a bottom sheet of the given type opened.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class TpSlBottomSheetOpenedEffect(
    private val tpSlUserAction: TpSlUserAction,
    private val sheetType: TpSlBottomSheetType,
) {
    @Composable
    operator fun invoke() {
        // Keying on Unit stops recompositions from repeating the call; it runs again only after
        // leaving and re-entering composition.
        LaunchedEffect(Unit) {
            tpSlUserAction.onBottomSheetOpened(sheetType = sheetType)
        }
    }
}
