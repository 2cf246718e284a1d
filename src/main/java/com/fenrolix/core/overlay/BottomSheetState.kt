/*
 * Keeps the open bottom sheet, its composable content and its dismiss callback as Compose state,
 * next to the material SheetState that animates the sheet. openSheet fills these values and raises
 * isOpenSheet. closeSheet hides the sheet on the given scope and clears the values only after the
 * hide finishes.
 */
package com.fenrolix.core.overlay

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.fenrolix.core.component.PrexBottomSheet
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetState(
    val internalState: SheetState,
    private val coroutineScope: CoroutineScope,
) {
    private val currentBottomSheet: MutableState<PrexBottomSheet?> = mutableStateOf(null)

    private val sheetContent: MutableState<@Composable () -> Unit> = mutableStateOf(EmptyBottomSheet)

    /**
     * Only clearInternalValues lowers this flag, so it stays true while the hide animation runs.
     */
    val isOpenSheet: MutableState<Boolean> = mutableStateOf(false)

    /**
     * clearInternalValues does not reset this callback, so it keeps the last one until the next
     * openSheet.
     */
    var onDismissRequest: () -> Unit = {}
        private set

    internal val currentSheet: PrexBottomSheet?
        get() = currentBottomSheet.value

    internal val currentSheetContent: @Composable () -> Unit
        get() = sheetContent.value

    fun isVisible(): Boolean = internalState.isVisible

    fun isContentEmpty(): Boolean {
        // clearInternalValues sets the content to a fresh lambda rather than EmptyBottomSheet, so
        // after a close it is the null sheet that makes this return true.
        return currentBottomSheet.value == null || currentSheetContent == EmptyBottomSheet
    }

    /**
     * A function to open the bottom sheet.
     *
     * @param sheet The sheet to be opened.
     */
    fun openSheet(
        sheet: PrexBottomSheet,
        onDismiss: () -> Unit = {},
        content: @Composable () -> Unit
    ) {
        PrexLog.d("[BottomSheetState] Open sheet $sheet")
        currentBottomSheet.value = sheet
        sheetContent.value = content
        onDismissRequest = onDismiss
        isOpenSheet.value = true
    }

    /**
     * A function to close the bottom sheet.
     */
    fun closeSheet() {
        val currentBottomSheet = currentBottomSheet
        PrexLog.d("[BottomSheetState] Close sheet $currentBottomSheet")
        coroutineScope.launch {
            // hide() suspends until the animation ends, so the content stays visible while the
            // sheet slides out. If the coroutine is cancelled during hide, the values are not
            // cleared.
            internalState.hide()
            clearInternalValues()
        }
    }

    fun clearInternalValues() {
        currentBottomSheet.value = null
        sheetContent.value = {}
        isOpenSheet.value = false
    }
}
