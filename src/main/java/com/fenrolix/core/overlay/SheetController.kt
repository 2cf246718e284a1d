package com.fenrolix.core.overlay

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexBottomSheet

/**
 * A controller class that controls a bottom sheet.
 *
 * @property bottomSheetState The state of the bottom sheet.
 */
data class SheetController(
    val bottomSheetState: BottomSheetState
) {
    /**
     * A function that closes the bottom sheet.
     */
    val closeSheet = bottomSheetState::closeSheet

    /**
     * The internal state of the bottom sheet.
     */
    val modalBottomSheetState = bottomSheetState.internalState

    /**
     * A function to open the bottom sheet.
     *
     * @param sheet The sheet to be opened.
     */
    fun openSheet(
        sheet: PrexBottomSheet,
        onDismiss: () -> Unit = {},
        onShowed: () -> Unit = {},
        content: @Composable () -> Unit
    ) {
        // The callback always calls closeSheet first, then the caller's onDismiss. closeSheet only
        // launches the hide, so onDismiss runs before the sheet is fully hidden.
        bottomSheetState.openSheet(
            sheet = sheet,
            onDismiss = {
                bottomSheetState.closeSheet()
                onDismiss.invoke()
            },
            content = content
        )
        onShowed()
    }
}
